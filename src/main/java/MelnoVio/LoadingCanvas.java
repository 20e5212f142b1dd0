/*
 * Shows the splash screen that runs before the menu, and provides the static image scaler the
 * other screens call. The constructor stores the full-screen size in Constants, scales the logo
 * and back images, and schedules a LoadingRepaintTask every 500 ms. Each paint while the size is
 * supported advances stage by one. The first six paints grow the progress bar and the next five
 * draw the main image over the screen. The twelfth cancels the timer and calls the midlet's
 * showMenu. sizeChanged switches paint to a size-not-supported message, which leaves stage alone,
 * so loading pauses while the size is wrong.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 *
 * Loadingcanvas Class is used in Displaying Loading Screen and Logo it will also handle
 *   Screens if it is diffrent then specified and show screen Orientation msg.
 */
public class LoadingCanvas extends Canvas {

    private Image logoImage;
    private static  Image mainImage;
    private TextWriter textWriter;
    private Timer loadTimer;
    private int canvasHeight;
    private int lastHeight;
    private int canvasWidth;
    private int lastWidth;
    /**
     * Half of the 100-pixel bar border, so the bar sits centred on the screen's middle column.
     */
    private int barLeftOffset = 50;
    /**
     * Drawn as progressWidth*5 pixels, so its cap of 20 exactly fills the 100-pixel border.
     */
    private int progressWidth = 0;
  /**
   * Counts supported paints, not timer ticks; a repaint the system asks for moves the sequence on
   * as well.
   */
  private int stage = 0;
    private int barBottomOffset = 80;
    private int progressStep = 4;
    private int textBottomOffset = 70;
    private ApplicationMidlet midlet;
    /**
     * Turns false only when sizeChanged reports a size different from the one captured in the
     * constructor.
     */
    private boolean sizeSupported = false;

    public static Image back;
    public LoadingCanvas(ApplicationMidlet  midlet) {
        // Full-screen mode is set before getHeight and getWidth are read, so the stored size
        // covers the whole display.
        this.setFullScreenMode(true); //program become  Loading full scree
        sizeSupported = true;

        canvasHeight=getHeight();
        canvasWidth=getWidth();
        // MenuCanvas sizes its layout from these values and compares later sizes against them, so
        // this constructor has to run before the menu is built.
        Constants.CANVAS_HEIGHT=canvasHeight;
        Constants.CANVAS_WIDTH=canvasWidth;
        Constants.CANVAS_HEIGHT=getHeight();
        Constants.CANVAS_WIDTH=getWidth();

        //Get text wrtier object
        textWriter = new TextWriter();
        this.midlet =  midlet;
        try {
            System.out.println("before loading");
            // Scaled to fixed fractions of the screen, 0.8333 of the width and 0.14375 of the
            // height, about 200 x 46 on a 240 x 320 screen.
            logoImage =scaleImage(Image.createImage("/res/logo.png"),(int)(canvasWidth*0.83333333333333333333333333333333),(int)(canvasHeight*0.14375));
            System.out.println("before loading2");
     
            // Kept unscaled here; paint rescales it to the full canvas on each of the five
            // main-image stages.
            mainImage=Image.createImage("/res/main.png");
            back=scaleImage(Image.createImage("/res/back.png"),(int)(canvasWidth*0.20833333333333333333333333333333),(int)(canvasHeight*0.075));
            Image.createImage("/res/background.png");
      
            scaleImage(Image.createImage("/res/add.png"),canvasWidth,50);
        } catch(Exception e) {
        }
        // First run after 10 ms and then every 500 ms, until stage 11 cancels this timer.
        if (loadTimer == null) {
            loadTimer = new Timer();
            loadTimer.schedule(new LoadingRepaintTask(this), 10, 500);
        }

    }

    /*****************************************************************************
     *Resoultion dependent
     *This function will re size image as per given width and height.
     *Warning:This Function will consume time to Return Result.
     */
    public static  Image scaleImage(  Image image,int newWidth,int newHeight) {

        // Holds the whole source as ARGB ints row after row, so pixel (x, y) sits at x + y*width.
        int[] srcPixels1D = new int[image.getHeight() * image.getWidth()];
        //copy colors RGB value to src pixel array by using getRGB in image class
        image.getRGB(srcPixels1D, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

        // destination RGB Array
        int[] dstPixels1D = new int[newWidth * newHeight];
        // Shifting the source size left by 3 and multiplying by (2*dst+1) below gives positions in
        // sixteenths of a source pixel, that is 4 fractional bits.
        int   bijection = 3;

        int srcWidth = image.getWidth();
        int dstWidth = newWidth;
        int srcXFactor = srcWidth << bijection;
        int[] xMap = new int[dstWidth];
        // Shift binds looser than minus, so this is (srcWidth-1)*16, the last source column in
        // sixteenths; clamping to it keeps every read inside the row.
        int dstXLimit = srcWidth - 1 << 4;

        for (int dstX = 0; dstX < dstWidth; ++dstX) {
            // Maps the centre of destination column dstX into source space and subtracts half a
            // pixel (8 sixteenths). Example: srcWidth 4 and dstWidth 8 give a factor of 32. dstX 1
            // yields 3*32/8-8 = 4, column 0 plus 4/16. dstX 0 yields -4, clamped to 0, and dstX 7
            // yields 52, clamped to 48.
            xMap[dstX] = ((((dstX << 1) + 1) * srcXFactor) / dstWidth) - 8;
            if (xMap[dstX] < 0)
                xMap[dstX] = 0;
            else if (xMap[dstX] > dstXLimit)
                xMap[dstX] = dstXLimit;
        }

        int srcHeight = image.getHeight();
        int dstHeight = newHeight;
        int srcYFactor = srcHeight << bijection;
        int[] yMap = new int[dstHeight];
        int dstYLimit = srcHeight - 1 << 4;

        for (int dstY = 0; dstY < dstHeight; ++dstY) {
            yMap[dstY] = ((((dstY << 1) + 1) * srcYFactor) / dstHeight) - 8;
            if (yMap[dstY] < 0)
                yMap[dstY] = 0;
            else if (yMap[dstY] > dstYLimit)
                yMap[dstY] = dstYLimit;
        }

        // Now that we know how the pixels should map from source to destination,
        // figure what they should look like.
        int[] xStarts = new int[2];
        int[] yStarts = new int[2];
        int[] xWeights = new int[2];
        int[] yWeights = new int[2];
        int  alpha=0;
        for (int dstY = 0; dstY < dstHeight; ++dstY) {
            // The unsigned shift gives the whole source row and the low four bits weight the next
            // row, so the two weights always sum to 16.
            yStarts[0] = yMap[dstY] >>> 4;
            yWeights[1] = yMap[dstY] & 0x0F;
            yWeights[0] = 16 - yWeights[1];

            // With no fraction the second sample repeats the first, so a position clamped to the
            // last row never reads one row past it.
            if (yWeights[1] == 0)
                yStarts[1] = yStarts[0];
            else
                yStarts[1] = yStarts[0] + 1;

            for (int dstX = 0; dstX < dstWidth; ++dstX) {
                xStarts[0] = xMap[dstX] >>> 4;
                xWeights[1] = xMap[dstX] & 0x0F;
                xWeights[0] = 16 - xWeights[1];
                if (xWeights[1] == 0)
                    xStarts[1] = xStarts[0];
                else
                    xStarts[1] = xStarts[0] + 1;

                int topAlpha = 0;
                int topRed = 0, topGreen = 0, topBlue = 0;
                // Sums xWeights*yWeights over the samples; each pair sums to 16 and zero weights
                // add nothing, so it ends at 256 for every pixel.
                int weights = 0;
                for (int relY = 0; relY < 2; ++relY) {
                    for (int relX = 0; relX < 2; ++relX) {
                        if (yWeights[relY] != 0 && xWeights[relX] != 0) {
                            int weightFactor = xWeights[relX] * yWeights[relY];
                            weights += weightFactor;
                            int srcIndex = xStarts[relX] + yStarts[relY] * image.getWidth();
                            //look for pixel alpha value is not zero
                            int pixel = srcPixels1D[srcIndex];
                            alpha = pixel >>> 24;
                            // Fully transparent samples add neither alpha nor colour, so they do
                            // not pull the colour towards black; colour is weighted by alpha times
                            // position weight.
                            if (alpha != 0) {
                                int contribution = alpha * weightFactor;
                                topAlpha += contribution;
                                topRed += contribution * ((pixel >>> 16) & 0x0FF);
                                topGreen += contribution * ((pixel >>> 8) & 0x0FF);
                                topBlue += contribution * (pixel & 0x0FF);
                            }
                        }
                    }
                }
                int dstAlpha = 0, dstRed = 0, dstGreen = 0, dstBlue = 0;
                // Alpha is averaged over all weights, transparent samples included, while colour
                // is divided by the alpha sum alone. Example: an opaque red sample and a
                // transparent one, each of weight 128, give alpha 255*128/256 = 127 and red 255.
                // If every sample is transparent the pixel stays 0.
                if (topAlpha > 0) {
                    dstAlpha = topAlpha / weights;
                    dstRed = topRed / topAlpha;
                    dstGreen = topGreen / topAlpha;
                    dstBlue = topBlue / topAlpha;
                }
                dstPixels1D[dstX + dstY * newWidth] = (dstAlpha << 24) | (dstRed << 16)
                        | (dstGreen << 8) | dstBlue;
            }
        }
         
        // processAlpha is true, so the averaged alpha channel is kept in the returned image.
        return Image.createRGBImage(dstPixels1D, newWidth, newHeight, true);
   
    }

    /*********************************************************************************
     * Stores the new canvas size and flags whether it matches the start size.
     */
     protected void sizeChanged(int w, int h) {
           // Kept so the not-supported screen can fill and centre on the size now in effect.
           lastHeight=h;
           lastWidth=w;
         if(canvasHeight==lastHeight && canvasWidth==lastWidth){
         sizeMatchCount++;
         System.out.println("Hellloooooooooooooooooooooooiiiii===="+sizeMatchCount);
         sizeSupported = true;
         }else{
             sizeMismatchCount++;
             System.out.println("Helllooooooooooooooooooooooojjjj===="+canvasHeight +"hellliii"+canvasWidth);
             sizeSupported = false;
             // A repaint is asked for only on a mismatch; a return to the original size waits for
             // the next paint.
             repaint();
         }
     }
    
    /**
     * Both counters only feed the log output in sizeChanged.
     */
    private int sizeMatchCount = 0;
    private int sizeMismatchCount = 0;
    public void darwNoSupport(Graphics g){
    }
    /*********************************************************************************
     * This Function will call if some UI need to draw On loadingCanvas
     * Warning: Do not make any Conditions over IT.
     */
    public void paint(Graphics g) {
        
         // fill the screen with white
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        if(sizeSupported){
            
        //Game Logo Drawing
        g.drawImage(logoImage, canvasWidth/2, (canvasHeight/2-2*logoImage.getHeight()), Graphics.HCENTER | Graphics.TOP);
        //Progressbar Color
        g.setColor(255, 0, 0);
        //Fill the Progressbar Area
        g.fillRect(canvasWidth/2-barLeftOffset,canvasHeight-barBottomOffset, progressWidth*5, 5);
        g.setColor(0, 0, 0);
        //Drawing Progressbar Border
        g.drawRect(canvasWidth/2-barLeftOffset, canvasHeight-barBottomOffset,100,  5);
        //Set Text Color for Loading
        g.setColor(255, 0, 0);
        //Draw site text
        textWriter.paint(g, "www.sample-games.example", canvasWidth/2, canvasHeight-textBottomOffset, 5, 6);

        // In stages 0 to 5 the bar is drawn before it grows, so it shows 0, 20, 40, 60, 80 and 100
        // pixels; progressWidth stops at 20 after five steps of 4.
        if(stage<6){                 
           //if progressbar width is less than 20 then increase it
            if(progressWidth < 20) {
                progressWidth += progressStep;
            }
        }else if (stage > 5 && stage<=10) {
            if(sizeSupported)
            {
              
            // Stages 6 to 10 rescale the main image to the full canvas on every paint, repeating
            // the costly scaleImage work five times.
            g.drawImage(scaleImage(mainImage,canvasWidth,canvasHeight), canvasWidth/2, canvasHeight/2,  Graphics.HCENTER | Graphics.VCENTER);
            }
        }else if (stage == 11 && stage > 6 ){
            // Reached only at stage 11; cancelling and clearing loadTimer stops this task's
            // further repaint calls.
            if (sizeSupported) {
                if (loadTimer != null) {
                    loadTimer.cancel();
                    loadTimer = null;
                }else{
                    this.repaint();
                }
            }
            // stage moves past 11 straight after, so showMenu is not called again from here.
            midlet.showMenu();
        }
        stage++;
       }else if(!sizeSupported) {
            // Uses the last reported size, not the stored one, so the message fits the changed
            // screen; stage is not advanced here.
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, lastWidth, lastHeight);
            g.drawImage(logoImage, lastWidth/2, (lastHeight/2-2*logoImage.getHeight()), Graphics.HCENTER | Graphics.TOP);
                g.setColor(0, 0, 0);
                g.drawString("SIZE NOT SUPORTED.", lastWidth/2, lastHeight/2,  Graphics.HCENTER | Graphics.TOP);
        }
    }
 
    protected void pointerPressed(int x, int y) {
    }

    protected void keyPressed(int keyCode) {
    }
    /**
     * serviceRepaints waits for the pending paint, so the paint and its stage step are done before
     * this returns.
     */
    public void mypaint(){
          this.repaint();
          this.serviceRepaints();
    }
}
