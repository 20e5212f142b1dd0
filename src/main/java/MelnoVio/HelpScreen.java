package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help page drawn and driven by the owning MenuCanvas. It sets menuCanvas.currentState to return
 * to the menu.
 */
public class HelpScreen
{
 public  MenuCanvas menuCanvas;
 int screenHeight = Constants.CANVAS_HEIGHT;
 private int screenWidth = Constants.CANVAS_WIDTH;
  
  public HelpScreen( MenuCanvas myCanvas) {
        menuCanvas= myCanvas;
      
    }
  
   private int rowIndex;
    private int rowY;
    /**
     * A "!" right after a space marks a forced line break for getTextRows.
     */
    String helpText = "How to use application : !" +
            "1. Launch application by clicking the app ico n. !" +
            " 2. Select Start Game to begi n. !" +
            " 3. Use 2,4,6,8 to move and 5 key to fire.";
    private String[] textRows;
    private Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      
  /**
   * The text is rewrapped on every draw. Rows start 10 px below the top ad's height at x = 2, one
   * font height apart.
   */
  final void drawHelp(Graphics g) {
         
       
        g.setColor(0xffffff);//255,255,255
        textRows = HelpScreen.getTextRows(helpText, textFont, screenWidth);
        rowY = MenuCanvas.topAdImage.getHeight()+10;
        rowIndex=0;
        g.setFont(textFont);
        while (rowIndex < textRows.length) {
            g.drawString(textRows[rowIndex], 2, rowY, 0);
            rowY += textFont.getHeight();
            rowIndex++;
        }
g.drawImage(LoadingCanvas.back, screenWidth-LoadingCanvas.back.getWidth(), screenHeight-LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        
        try {
            if (MenuCanvas.topAdImage != null ) {
                g.setColor(246, 234, 46);
                // The highlight lines move with menuCanvas.scrollOffset: the top one up, the bottom
                // one down.
                g.fillRect(0, MenuCanvas.topAdImage.getHeight()- menuCanvas.scrollOffset, screenWidth, 2);
            }
           
       
            if (MenuCanvas.bottomAdImage != null) {
                
                g.setColor(246, 234, 46);
                g.fillRect(0,this.screenHeight-MenuCanvas.bottomAdImage.getHeight()-2+ menuCanvas.scrollOffset, screenWidth, 2);

            }
        } catch (Exception e) {
            
        }
    }
    

  
   
 /**
  * RIGHT_SOFT_KEY returns to the menu and OK_KEY opens the bottom ad URL. If that request fails,
  * it only prints and falls through to break. All other codes are ignored.
  */
 protected final void handleCommand(int c) {
      
        switch (c) {
           
        
            case Constants.RIGHT_SOFT_KEY: // Back key press
               menuCanvas.currentState=MenuCanvas.STATE_MENU;
                return;
            case Constants.LEFT_SOFT_KEY:
                return;
            case Constants.OK_KEY:
              
                try {
                    menuCanvas.midlet.platformRequest(MenuCanvas.bottomAdUrl);
                    return;
                } catch (Exception ex) {
                    System.out.println("Add");

                }
                break;
            case Constants.DOWN_KEY:
                return;
            case Constants.UP_KEY:
                return;
            default:
                break;

        }
   }
    
    protected final void handlePointer(int x, int y)
    {
        
        
     // Both ad bands send OK_KEY, so both open the bottom ad URL. The first band leaves out the
     // back-button corner, which is handled last and returns to the menu.
     if(x>0&&x<screenWidth&&y>screenHeight - MenuCanvas.topAdImage.getHeight()&& y < screenHeight - LoadingCanvas.back.getHeight() ||
      x>0&&x<screenWidth - LoadingCanvas.back.getWidth()&&y>screenHeight -  MenuCanvas.topAdImage.getHeight()&&y < screenHeight  ) {
               
         
           this.handleCommand(Constants.OK_KEY);
        
             
            }
     else if(x>0&&x<screenWidth&&y>0&&y< MenuCanvas.topAdImage.getHeight()){
            this.handleCommand(Constants.OK_KEY);
     }
      else if( x >screenWidth-LoadingCanvas.back.getWidth()&& y >screenHeight-LoadingCanvas.back.getHeight()  )
            {
               this.menuCanvas.currentState=MenuCanvas.STATE_MENU;
            }
     
        
    }
    
  
  /**
   * Greedy word wrap on single spaces, measured in pixels with the given font. A word wider than
   * panelWidth still gets a line of its own, because a break needs a non-empty buffer. Empty
   * content yields no rows.
   */
  public static String[] getTextRows(String content, Font font, int panelWidth) {
        String nextChar = "";
        String breakMark = "!";
        Vector rows = new Vector();
        StringBuffer line = new StringBuffer();
        char space = ' ';
        int start = 0;
        int end = 0;
        if ((end = content.indexOf(space)) == -1) {
            end = content.length();
        }
        int lineWidth = 0;
        int spaceWidth = font.stringWidth(" ");
        while (end != -1) {


            String word = content.substring(start, end);

            // nextChar is refreshed only while more than three characters follow the space. Near
            // the end it keeps the last value read.
            if (end < (content.length() - 3)) {
                nextChar = content.substring(end + 1, end + 2);
            }

            nextChar.trim();
            int wordWidth = font.stringWidth(word);
            lineWidth += wordWidth;
            if (line.length() > 0) {
                // The space width is counted only between words, never before the first word on a
                // line.
                lineWidth += spaceWidth;
            }
            //if line is too long, or if new char is a newline, we create a new line
            if (line.length() > 0 && lineWidth > panelWidth || breakMark.equalsIgnoreCase(nextChar)) {

                //before a newline marker the current word still ends this line
                if (breakMark.equalsIgnoreCase(nextChar)) {
                    line.append(word);
                }
                //we add the current line to output rows
                rows.addElement(line.toString());
                //we start a new line, (so we empty the buffer)
                line.setLength(0);

                //in case of line overflow, we start newLine with new word
                if (!breakMark.equalsIgnoreCase(nextChar)) {
                    line.append(word);
                }

                // The new line's running width starts with the word carried onto it, or at 0
                // after a mark, where the word stayed on the old line.
                lineWidth = breakMark.equalsIgnoreCase(nextChar) ? 0 : wordWidth;

            }// we are on same line, so append it, with a new space before this word
            else {
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);

            }
            //end of last word, so we exit loop
            if (end == content.length()) {
                break;
            }
            //skip to next word, the newline marker is skipped as well


            if (breakMark.equalsIgnoreCase(nextChar)) {
                // Steps past both the space and the "!" marker.
                start = end += 2;
            } else {
                start = ++end;

            }

            //could we find another word?
            if ((end = content.indexOf(space, start)) == -1) {
                //no, then we mark this as the end
                end = content.length();
            }


        }

        // Flushes the last partial line, which no break ever emitted.
        if (line.length() > 0) {
            rows.addElement(line.toString());
        }

        String array[] = new String[rows.size()];
        rows.copyInto(array);



        return array;
    }


}
