/*
 * Runs the main menu: five labelled items between two banner slots, plus help, about and
 * disclaimer pages drawn on the same canvas. selectedIndex covers the top banner at 0, items 1 to
 * 5 and the bottom banner at 6. Keys move it with wrap-around, and OK or a tap acts on it. The
 * static currentState picks what paint draws and which handler gets input, and each input handler
 * ends in mypaint so the change shows at once. Banners start as a placeholder and are replaced
 * when GetAddsData calls adsReceived or adsReceivedError.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements  AddsResponce{

    //Menu States
    static int STATE_MENU = 1;
    private static int STATE_HELP = 2;
    private static int STATE_ABOUT = 3;
    private static int STATE_DISCLAIMER = 4;
    private Timer repaintTimer;
    /**
     * Static, so the chosen page is shared across instances and stays set until something assigns
     * it again.
     */
    static int currentState = STATE_MENU;
    private int screenHeight = Constants.CANVAS_HEIGHT;
    private int screenWidth = Constants.CANVAS_WIDTH;
    private int itemHeight = 30;             //Menu Item Height
    private int itemSpacing = 0;            //menu Item Gap
    private int itemCount = 5;               // Number Of Menu Items
    /**
     * Provisional value built from itemHeight 30; the constructor recomputes it once the item
     * images give the real height.
     */
    private int firstItemY = screenHeight/2 - ((itemHeight*itemCount) + (itemSpacing*(itemCount-1)))/2;
    /**
     * 0 is the top banner, 1 to itemCount the items and itemCount+1 the bottom banner; the menu
     * opens on the first item.
     */
    private int selectedIndex = 1;                //For Track Current Selected Menu Item
    /**
     * Whether the top and bottom banners can be selected; with both true the selection wraps over
     * 0 to 6.
     */
    private boolean[] slotEnabled = new boolean[] {true,true};
    private int firstSelectable;
    private int lastSelectable;
    private Image[] normalItemImages = new Image[itemCount];
    private Image[] selectedItemImages = new Image[itemCount];

    public static Image BackGround;
    public static Image tempImg;
    /**
     * Static, so a banner set through one instance is drawn by any other.
     */
    static Image topAdImage = null;
    static Image bottomAdImage = null;
    static String topAdUrl = "";
    static String bottomAdUrl = "";
    ApplicationMidlet midlet;
    /**
     * Pixels each banner is pushed past its screen edge; set to 20 on small screens.
     */
    int scrollOffset = 0;
    private GetAddsData addsData=null;

    //Sub Menus Object
    private final HelpScreen helpScreen;
    private final Aboutscreen aboutScreen;
    private final DisclamerScreen disclaimerScreen;
    private boolean orientationOk = true;

    public MenuCanvas(ApplicationMidlet midlet) {
        this.setFullScreenMode(true);
        System.out.println("..............COnstructor is called");
        screenHeight = Constants.CANVAS_HEIGHT;
        screenWidth = Constants.CANVAS_WIDTH;
        orientationOk = true;
        wrapperAd = new WrapperAd(midlet);
        // Screens 240 pixels high or less drop item spacing, use the small font and push the
        // banners 20 pixels past the edges, leaving more room for the items.
        if(screenHeight <= 240) {
            scrollOffset = 20;
            itemSpacing = 0;
            menuFont =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        }else{
            scrollOffset = 0;
            itemSpacing = 5;
            menuFont =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        this.midlet =  midlet;
        //Adds
        addsData=new GetAddsData(this.midlet,Constants.MLID,getWidth(),getHeight(),this,Constants.AppStore,"false");
       
          

        helpScreen = new HelpScreen(this);
        aboutScreen = new Aboutscreen(this);
        disclaimerScreen = new DisclamerScreen(this);
        // Must run before tempImg is read below and before itemHeight is taken from the item
        // images.
        loadImages();
        // Banners start as the placeholder so paint and the pointer handlers have an image to
        // measure before any ad arrives.
        topAdImage = tempImg;
        bottomAdImage = tempImg;

        topAdUrl = "http://www.sample-games.example/";
        bottomAdUrl = "http://www.sample-games.example/";
        getAdd();
        // Item height follows the scaled image, one eighth of the screen. Example: screenHeight
        // 320, itemHeight 40 and spacing 5 give a block of 5*40+4*5 = 220, so firstItemY = 160-110
        // = 50.
        itemHeight = normalItemImages[0].getHeight();
        firstItemY = screenHeight/2 - ((itemHeight*itemCount) + (itemSpacing*(itemCount-1)))/2;
        if (repaintTimer == null) {
            repaintTimer = new Timer();
            // MenuRefreshTask first runs after 5 s, then every 500 ms.
            repaintTimer.schedule(new MenuRefreshTask(this), 5000, 500);
        }
        // Bounds for the wrap-around in keyPresssedMenu; a disabled slot takes its banner index
        // out of the range.
        if(slotEnabled[0]) {
            firstSelectable = 0;
        }else{
            firstSelectable = 1;
        }
        if(slotEnabled[1]) {
            lastSelectable = itemCount+1;
        }else{
            lastSelectable = itemCount;
        }
    }
    
    public void getAdd(){
    // The banner result comes back through the AddsResponce callbacks, not as a return value.
    addsData.getAdsBannerInThread();
    }

    private void loadImages() {
        try {

            // Placeholder banner, full width and 50 pixels high, used until an ad arrives and
            // after an ad error.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),screenWidth,50);
            // One unfocused and one focused image, about 7/12 of the width and 1/8 of the height,
            // are shared by all items; labels are drawn over them in paint.
            Image noFocusImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"),(int)(0.5833333333333334*screenWidth ),(int)(0.125*screenHeight));
            Image focusImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"),(int)(0.5833333333333334*screenWidth),(int)(0.125*screenHeight));
            for(int i = 0; i < itemCount; ++i) {
                System.out.println("Loading "+i);
                normalItemImages[i] = noFocusImage;
                selectedItemImages[i] = focusImage;
            }

                backgroundImage = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenWidth,screenHeight);

          
        } catch(Exception e) {
            System.out.println(e.toString());
        }
    }
    private WrapperAd wrapperAd;
    private Image backgroundImage;

    protected void sizeChanged(int w, int h) {
        // Compares with the size LoadingCanvas stored at start; a mismatch makes paint show the
        // message and the input handlers return at once.
        if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
        {
            orientationOk = true;
        }
        else
        {
            orientationOk = false;
        }
 }


    /*****************************************************************************************
     *
     * Draws the banners with the menu items or the open page, or only the orientation message
     * while the screen size differs from the start size.
     */
    public void paint(Graphics g) {
        if(orientationOk == false)
        {
            // Uses the current size, not the stored one, so the message covers the rotated screen.
            int width = this.getWidth();
            int height = this.getHeight();
            g.setColor(25, 25, 25);
            g.fillRect(0, 0, width, height);
            g.setColor(255, 255, 255);
            g.drawString("screen orientation change", width/2, 55, Graphics.HCENTER | Graphics.TOP);
            g.drawString("is not supported", width/2, 75, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Please switch back to", width/2, 95, Graphics.HCENTER | Graphics.TOP);
            g.drawString("previous screen orientation", width/2, 115, Graphics.HCENTER | Graphics.TOP);
            return;
        }
         // fill the screen with white
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage, screenWidth/2, screenHeight/2, g.HCENTER | g.VCENTER);


        // The selected banner gets a yellow box 2 pixels taller, drawn first so the banner covers
        // all but a strip on the side facing the items. Errors in this block are ignored so the
        // items still draw.
        try {
            if(selectedIndex == 0) {
                g.setColor(246,234,46);
                g.fillRect(0,-scrollOffset, topAdImage.getWidth() ,topAdImage.getHeight() + 2);
            }
            if(selectedIndex == itemCount+1) {
                g.setColor(246,234,46);
                g.fillRect(0,screenHeight - bottomAdImage.getHeight() - 2 + scrollOffset, bottomAdImage.getWidth() ,bottomAdImage.getHeight());
            }
            g.drawImage(bottomAdImage, 0, screenHeight - bottomAdImage.getHeight() + scrollOffset, 0);
            g.drawImage(topAdImage, 0, -scrollOffset, 0);
        } catch(Exception e){}
        if (MenuCanvas.currentState == STATE_MENU) {
            int y = firstItemY;
            for(int i = 0; i<itemCount; ++i) {
                // Item i counts as selected when selectedIndex is i+1, because index 0 belongs to
                // the top banner.
                if (selectedIndex == i+1) {
                    g.drawImage(selectedItemImages[i], screenWidth/2, y, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g.drawImage(normalItemImages[i], screenWidth/2, y, Graphics.HCENTER | Graphics.TOP);
                }
                g.setFont(menuFont);
                g.setColor(25, 25, 25);
                // The label is centred on the item image, using half the image height minus half
                // the font height.
                g.drawString(menuItems[0][i], screenWidth/2, y+normalItemImages[0].getHeight()/2-(menuFont.getHeight()/2), Graphics.HCENTER | Graphics.TOP);
                y = y + itemSpacing + itemHeight;
            }

        } else if (currentState == this.STATE_HELP) {
            helpScreen.drawHelp(g);
        } else if (currentState == this.STATE_ABOUT) {
            aboutScreen.paint(g);
        } else if (currentState == this.STATE_DISCLAIMER) {
            disclaimerScreen.drawDisclaimer(g);
        }
    }

    /*********************************************************************************************************
     *Repaints the screen at once.
     */
    public void mypaint() {
        this.repaint();
        this.serviceRepaints();
    }

    private Font menuFont =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * One row of labels; the OK handler's indices 1 to 5 follow this order.
     */
    private String[][] menuItems = new String[][]{{"Start", "Disclaimer", "Help", "About","Exit"}};
    //Menu Key Handler
    public void keyPresssedMenu(int keyCode) {
       
        switch (keyCode) {
            case Constants.UP_KEY:                
                {
                    System.out.println("selectedMenu ="+selectedIndex);
                    // Moving up from firstSelectable wraps to lastSelectable, e.g. 0 to 6 with
                    // both banners on; moving down from 6 wraps back to 0.
                    selectedIndex--;
                    if (selectedIndex < firstSelectable) {
                        selectedIndex = lastSelectable;
                }                
                return;
                }
            case Constants.DOWN_KEY:
                {
                    System.out.println("selectedMenu ="+selectedIndex);
             
                selectedIndex++;
                if (selectedIndex > lastSelectable) {
                    selectedIndex = firstSelectable;
                }
                return;
                }
            case Constants.OK_KEY:
                // Indices 0 and itemCount+1 open the banner link through platformRequest; any
                // failure there is caught and only logged.
                if(selectedIndex == 0) {
                    try {
                          midlet.platformRequest(topAdUrl);
                    } catch(Exception e) {
                        System.out.println("Add");
                    }
                    return;
                }
                if (selectedIndex == 1) {
                 midlet.startGame();
                    return;
                }
                if (selectedIndex == 2) {
                    // Pages only switch currentState; keyPressed then repaints, and later input
                    // goes to that page.
                    currentState = STATE_DISCLAIMER;
                    return;
                }
                if (selectedIndex == 3) {
                    currentState = STATE_HELP;
                    return;
                }
                if (selectedIndex == 4) {
                    currentState = STATE_ABOUT;
                    return;
                }
                if(selectedIndex == 5) {
                    // The Exit item shows the WrapperAd screen and calls AdsForm(false) on it;
                    // nothing else happens here.
                    Display.getDisplay(midlet).setCurrent(wrapperAd);
                    wrapperAd.AdsForm(false);
                    return;
                }
                if(selectedIndex == 6) {
                    try {
                          midlet.platformRequest(bottomAdUrl);
                    } catch(Exception e) {
                        System.out.println("Add");
                    }
                }
                // Any other index, and both soft keys, change nothing.
                break;
            case Constants.LEFT_SOFT_KEY:
                break;
            case Constants.RIGHT_SOFT_KEY:
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        if(orientationOk == false)
        {
            return;
        }
        if (currentState == STATE_MENU) {
            keyPresssedMenu(keyCode);
        } else if (currentState == STATE_HELP) {
            helpScreen.handleCommand(keyCode);

        } else if (currentState == STATE_ABOUT) {
            aboutScreen.handleKeyPress(keyCode);
        } else if (currentState == STATE_DISCLAIMER) {
           disclaimerScreen.handleCommand(keyCode);
        }
         // Repaints after each handled key so the new selection or page shows before the next
         // event.
         mypaint();
    }

    protected void pointerPressed(int x, int y) {
        if(orientationOk == false)
        {
            return;
        }
        System.out.println("menu X = " + x + " y = " + y);
        if (currentState == STATE_MENU) {
            // A tap maps to an index and fires OK at once, so one press both selects and
            // activates. The bottom band uses the top banner's height; every assignment gives both
            // slots the same image.
            if (y < topAdImage.getHeight()) {
                System.out.println("Top ADS");
                selectedIndex = 0;
            } else if(y >= (screenHeight - topAdImage.getHeight())) {
                System.out.println("Bottum ADS");
                selectedIndex = itemCount+1;
            } else {
                // Example with firstItemY 50, itemHeight 40 and spacing 5: y = 100 gives 50/45 =
                // 1, index 2, Disclaimer. Division truncates toward zero, so y = 30 gives index 1;
                // a result above 6 matches no case in the OK handler.
                selectedIndex = (y-firstItemY)/(itemHeight+itemSpacing) + 1;
                System.out.println("selectedMenu = " + selectedIndex);
            }
            keyPressed(Constants.OK_KEY);
        } else if (currentState == STATE_HELP) {
            // On the help and disclaimer pages a press only logs the banner band; the page itself
            // gets the release in pointerReleased.
            if (y < topAdImage.getHeight()) {
                System.out.println("Top ADS");
            } else if(y >= (helpScreen.screenHeight - topAdImage.getHeight())) {
                System.out.println("Bottum ADS");
            }

        }  else if (currentState == STATE_ABOUT) {
           
            if (y < topAdImage.getHeight()) {
                System.out.println("Top ADS");
                aboutScreen.selectedIndex = 0;
            } else if(y >= (aboutScreen.screenH - topAdImage.getHeight())) {
                System.out.println("Bottum ADS");
                aboutScreen.selectedIndex = 2;
            }else if (y >= (aboutScreen.screenH - topAdImage.getHeight() - (aboutScreen.font.getHeight() + 5) )  && y < (aboutScreen.screenH - topAdImage.getHeight())) {
                System.out.println("HyperLink");
              
                 aboutScreen.selectedIndex = 1;
                 
            }
        }
        else if (currentState == STATE_DISCLAIMER) {
            if (y < topAdImage.getHeight()) {
                System.out.println("Top ADS");
            } else if(y >= (disclaimerScreen.screenHeight - topAdImage.getHeight())) {
                System.out.println("Bottum ADS");
            }

        }
        mypaint();
    }

    protected void pointerReleased(int x, int y) {
        if(orientationOk == false)
        {
            return;
        }
        // The menu acts on press, while the other pages get the release instead.
        if (currentState != STATE_MENU) {
            if (currentState == STATE_HELP) {
                helpScreen.handlePointer(x,y);
            } else if (currentState == STATE_ABOUT) {
                aboutScreen.handlePointerPress(x, y);
            } else if (currentState == STATE_DISCLAIMER) {
                disclaimerScreen.handlePointer(x, y);
            }
        }
        mypaint();
    }

    protected void pointerDragged(int x, int y) {

        
    }

     public void adsReceived(Vector ads) {

       // Element 0 is the banner image and element 1 is its link. The same ad fills both slots,
       // and a null image falls back to the placeholder and default link. The slots are set once
       // the image is known, never to null, as the UI thread may paint or measure them at any time.
       Image adImage = (Image) ads.elementAt(0);
       // elementAt throws if the vector holds fewer than two elements, and the casts throw on
       // other types; either way the banners and links keep their old values.
       topAdUrl = (String)ads.elementAt(1);
       bottomAdUrl = (String)ads.elementAt(1);
       if(adImage == null) {
           adImage = tempImg;
           topAdUrl = "http://www.sample-games.example/" ;
           bottomAdUrl = "http://www.sample-games.example/" ;
       }
       topAdImage = adImage;
       bottomAdImage = adImage;
         // Repaints at once so the new banner shows without waiting for the refresh timer.
         mypaint();

    }
    /**
     * Falls back to the placeholder and default link for both slots but does not repaint, so the
     * change shows on the next paint.
     */
    public void adsReceivedError(int error){
        try{
        topAdImage = tempImg;
        bottomAdImage=tempImg;
        topAdUrl = "http://www.sample-games.example/";
        bottomAdUrl = "http://www.sample-games.example/";
        }catch(Exception e){e.printStackTrace();}
    }
}
