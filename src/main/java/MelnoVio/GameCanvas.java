/*
 * Draws and drives the full-screen game: a background, a pool of bullets, a pool of jombhies, the
 * player, a green life bar, a top and a bottom ad band and a back button, plus the touch and key
 * handling for them. The constructor loads images and builds the player and both pools, but
 * SetIninitalValues must run before play because it places the player, positions the restart
 * image, resets the entities and starts the two repeating timers, each only once. The static flags
 * gameStarted, gameOver, touchHeld and sizeMatches pick which screen paint draws and which input
 * branch pointerPressed takes. The first touch in the play area starts the game, and later touches
 * hit the on-screen direction and fire controls.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas {

    private Timer gameTimer;
    /**
     * Starts from the constant size but is replaced by the real full-screen height in the
     * constructor, and all play-area layout uses it.
     */
    static int canvasHeight = Constants.CANVAS_HEIGHT;
   
	/**
	 * Follows every sizeChanged call, so the back button keeps to the current screen corner even
	 * when the play layout does not.
	 */
	private static int screenHeight = Constants.CANVAS_HEIGHT;
    static int canvasWidth = Constants.CANVAS_WIDTH;
    private static int screenWidth = Constants.CANVAS_WIDTH;
    public static boolean up = false;
    public static boolean down = false;
    public static boolean draw = false;
    static ApplicationMidlet appMidlet;
    /**
     * Is 15 on screens 240 px tall or shorter, otherwise 0. It is subtracted from the top band's
     * edge and added to the bottom band's edge; on a 240 px screen the top band ends at y 35 and
     * the bottom band starts at y 205.
     */
    static int topOffset = 0;
    /**
     * Is false while the screen size differs from the constant size. paint then shows the
     * orientation warning, and key and pointer input is ignored.
     */
    static boolean sizeMatches;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    static boolean gameStarted = false;
    static boolean touchHeld = false;
    static boolean gameOver = false;
    static int score = 0;
    /**
     * Is reloaded from the record store on every in-game paint, so it mirrors the stored
     * "HighScore" record.
     */
    private static int highScore = 0;
    private Image boomImage;
   

    static Image restartImage;
    private static Image backgroundImage; // background image
    
    /**
     * Top-band touches open shareUrl and bottom-band touches open rateUrl; both are copied from
     * MenuCanvas in the constructor.
     */
    static String shareUrl="";
    static String rateUrl="";
    public static int number = 0;
    public static int gameLevel = 0;
    public static int direction = 0;

    /**
     * Top-left corner of the restart image, set in SetIninitalValues. The game-over hit test in
     * pointerPressed uses the same box.
     */
    public static int resumeX;
    public static int resumeY;
    public static Sprite coinSprite;
    
    
   public int printLevel  = 1;
   public int MaxRiders = 4;
    public  int count1 = 0;

    /**
     * Size of the jombhy pool. Only the first increaseJombbi entries are painted and get timers
     * started, and SetIninitalValues sets that count back to 1.
     */
    public  int maxJombii  = 4;
    public  int increaseJombbi = 1;
    private Player_Class player;
    /**
     * Index of the bullet whose facing flags the direction controls read and change.
     */
    static  int currentBulletIndex = 0;
   
   
   /**
    * Center point for the explosion image while showExplosion is set.
    */
   public int displayX;
 public int displayY;
 
    /**
     * Size of the bullet pool; every slot is filled and every slot is painted each frame.
     */
    public int MaxBullet = 20;
 
 
    
    public int bulletIndex = 0;
   
    Jombhy_Class [] jombhies;
    Bullet  [] bullets;
    
    
   
   
   
   /**
    * Widths in pixels of the filled life bar and of its outline; both start at a third of the
    * canvas width.
    */
   public int countLife; 
   public int MaxLife; 
   public int Power_Level;
   /**
    * Left margin of the life bar, also added to its top edge.
    */
   public int Space = 5;
   public int  minus;
   public int  BottumRectBotMargin;
      
    
    /**
     * A size other than the constant size clears sizeMatches and reloads the background.
     * loadBackground still scales it to canvasWidth by canvasHeight, which this method does not
     * change.
     */
    protected void sizeChanged(int width, int height) {

        if (width != Constants.CANVAS_WIDTH || height != Constants.CANVAS_HEIGHT) {
            sizeMatches = false;

            screenHeight = height;
            screenWidth = width;
            loadBackground();
        


          }
        else {
            screenHeight = height;
            screenWidth = width;
            sizeMatches = true;
        }
}

    public GameCanvas(ApplicationMidlet appMidlet) {
        // Full-screen mode is set before getHeight and getWidth so the stored size covers the
        // whole display.
        this.setFullScreenMode(true);
        sizeMatches = true;
        
        canvasHeight = this.getHeight();
        canvasWidth = this.getWidth();

        
        shareUrl = MenuCanvas.topAdUrl;
        rateUrl = MenuCanvas.bottomAdUrl;
        // A small screen gets a 15 px offset so the bands take less of its height.
        if (canvasHeight <= 240) {
            topOffset = 15;
        } else {
            topOffset = 0;
        }
        this.appMidlet = appMidlet;
        // Any exception while loading either image is printed and construction goes on, leaving
        // that image unset.
        try {
           
            boomImage = Image.createImage("/res/item/boom.png");
     
            // The restart image is scaled to two thirds of the width and a third of the height; a
            // 240 by 320 canvas gives 160 by 106.
            restartImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/restart.png"), 2 * canvasWidth / 3, canvasHeight / 3);
           
           
           
        } catch (Exception e) {
            System.out.println("Exception in the Boom image");
        }
        loadBackground();
        // The player is built before the pools and gets this canvas, through which it reaches the
        // bullets array.
        player = new Player_Class(this);
        this.initJombhies();
        this.initBullets();
       
                
                
    }
    
    /**
     * Fills every slot so paintBullets and updateEntities can index the pool without null checks.
     */
    private void initBullets()
    {
        bullets = new Bullet [MaxBullet];
        for(int i =0; i<MaxBullet; i++)
        {
            bullets[i] = new Bullet ();
        }
    
    }
 
     /**
      * Draws every pooled bullet with frame 0 at its stored position, whatever state the bullet is
      * in.
      */
     private void paintBullets(Graphics g)
    {
        
        for(int count =0; count<MaxBullet; count++ )
        {
            Bullet bullet = bullets[count];
            bullet.bullet_Sprite.setFrame(0);
            bullet.bullet_Sprite.setPosition(bullet.BulletX,bullet.BulletY);
            bullet.bullet_Sprite.paint(g);
            
        }
        
    
    }
    
    private void initJombhies()
    {
       jombhies = new Jombhy_Class [maxJombii];
       for(int i=0; i<maxJombii; i++)
       {
           jombhies[i] = new Jombhy_Class();
       }
       
    }
    /**
     * Each visible jombhy shows the sprite frame held in its own count field.
     */
    private void paintJombhies(Graphics g)

    {
        for( int count =0; count<increaseJombbi; count++ )
        {
            Jombhy_Class jombhy = jombhies[count];
            jombhy.Jombhi_Sprite.setFrame(jombhy.count);
            jombhy.Jombhi_Sprite.setPosition(jombhy.JombbiX,jombhy.JombbiY);
            jombhy.Jombhi_Sprite.paint(g);
        
        }
        
    
      }

      /**
       * Starts timers only for the jombhies that are currently visible, which is the first
       * increaseJombbi of the pool.
       */
      final void startJombhyTimers() {
        for (int k = 0; k < increaseJombbi; k++) {
            jombhies[k].startTimer();
        }
    }

    /**
     * Resets the position of every jombhy in the pool, not only the visible ones. Each jombhy
     * after the first is compared with the one before it, once both are reset. When their
     * directions differ, it gets numberCount set to its index plus 2, so index 2 gets 4. Every
     * bullet is reset afterwards.
     */
    private void updateEntities() {
        for(int count=0; count<this.maxJombii; count++)
        {
         Jombhy_Class jombhy = this.jombhies[count];
         jombhy.resetPosition();
         if(count==0)
         {
         }
         else
         {
            if(count>=0)
            {
                if(jombhies[count].direction!=jombhies[count-1].direction)
                {
                 jombhies[count].numberCount=count+2;
                }
            }
         }
        }
        
        for(int count =0; count<MaxBullet; count++ )

        {
            bullets[count].reset();
       
        }
   }
    
    
    
    /**
     * Returns the game to its start state. The player is centered and all movement flags are
     * cleared.
     */
    public void SetIninitalValues() {
        player.left = false;
        player.animFrame = 10;
        player.right = false;
        player.Down = false;
        player.Up = false;
        player.playOption =1;
        player.selectedOption =1;
        player.playerX = canvasWidth/2 - player.Player_Sprite.getWidth() / 2;
        player.playerY = canvasHeight/2 - player.Player_Sprite.getHeight() / 2;
        
        
        // The selectable option range runs from 0 when the first flag is set, else 1, up to
        // playOption+1 when the second flag is set, else playOption. With playOption 1 and both
        // flags set, options 0 to 2 are allowed: 0 is the top band and 2 the bottom band.
        if (player.enabledFlags[0]) {
            player.minOption = 0;
        } else {
            player.minOption = 1;
        }
        if (player.enabledFlags[1]) {
            player.maxOption = player.playOption + 1;
        } else {
            player.maxOption = player.playOption;
        }

        
        
        gameStarted = false;
        draw = false;
        // Needs restartImage to be loaded, since its width centers the image horizontally.
        resumeX = canvasWidth / 2 - restartImage.getWidth() / 2;
        resumeY = 50 - topOffset;
        touchHeld = false;
        
        currentBulletIndex = 0;
        
        gameOver = false;
        // A new game starts with a score of 1, not 0.
        score = 1;

        showExplosion = false;
        
        // Each timer is created only when it is null, so calling this again restarts the game
        // without adding timers. The game loop runs every 60 ms and player movement every 50 ms.
        if (this.gameTimer == null) {
            this.gameTimer = new Timer();
            this.gameTimer.schedule(new GameLoopTask(this), 60, 60);
        }
        
          if (player.moveTimer == null) {
            player.moveTimer = new Timer();
            player.moveTimer.schedule(new PlayerMoveTask(player), 60, 50);
        }
        
        
        int height = MenuCanvas.topAdImage.getHeight();
       
      
        gameLevel = 0;
        down = false;
        up = false;
        this.increaseJombbi = 1;
        
        // The life bar starts full. On a 240 px wide canvas both widths are 80, and minus is a
        // fifth of that, 16.
        countLife = (2 *canvasWidth/6);
        MaxLife = (2 *canvasWidth/6);
        minus = (countLife/5);

        // Runs after increaseJombbi is reset to 1 so that the entities start from the first level.
        this.updateEntities(); //initializes the entities
        playerTouched = false;
        
         System.out.println("Value of app-id = " + ApplicationMidlet.appId);
        
        

    }
          protected void hideNotify() {
        super.hideNotify();

        // Clearing touchHeld means the start prompt shows again on return, and the next play-area
        // touch resumes play instead of hitting a control.
        touchHeld = false;


     
    }
    protected void showNotify()
    {
     super.showNotify();
    }

    static boolean playerTouched = false;

    
    
    
   
   
    /**
     * An IOException is printed and the previous backgroundImage is kept.
     */
    private void loadBackground() {
        try {
            
            backgroundImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), canvasWidth, canvasHeight);
            LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * screenWidth),(int)( 0.09375 * screenHeight));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void drawBackground(Graphics g) {
        g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * The bar sits at x Space and y Space+50-topOffset, and its height is 2% of the canvas height.
     * On a 320 px screen with no offset that is y 55 and 6 px tall; the green fill is countLife
     * wide inside a MaxLife-wide black outline.
     */
    public void Draw_Port_life(Graphics g) {
        BottumRectBotMargin = Space + 50 - topOffset ;
        g.setColor(0,255,0);
        g.fillRect (Space, BottumRectBotMargin, countLife, (int)(0.02 *canvasHeight) ); 
        g.setColor(0, 0, 0);
        g.drawRect( Space, BottumRectBotMargin, MaxLife, (int)(0.02 *canvasHeight) );
           
       
       
    }


    /**
     * Picks a screen from the flags. A size mismatch shows the warning; otherwise the game shows
     * play or game over, and before start it shows the game-over or welcome view. Before the game
     * starts, a size mismatch draws the background under the warning, while during the game only
     * the back button is drawn under it.
     */
    public void paint(Graphics g) {
        if (gameStarted) {
            if (!sizeMatches) {
                drawBack(g);
                drawOrientationWarning(g);
                
            } else if (!gameOver) {
             
                    drawBackground(g);
                    paintBullets(g);
                    drawSelectionBars(g);
                    drawBack(g);
                    player.paint(g);
                    paintJombhies(g);
                   this.Draw_Port_life (g);
               
                // The start prompt is drawn over the running game while no touch is held, for
                // example after hideNotify.
                if (!touchHeld) {
                    g.setColor(25, 25, 25);
                    g.setFont(font);
                    g.drawString("Touch screen to start", canvasWidth / 2, canvasHeight - 100 + topOffset, Graphics.TOP | Graphics.HCENTER);
                }

          // Draw explosion if any
                if (showExplosion) {
                    g.drawImage(boomImage, displayX, displayY, Graphics.HCENTER | Graphics.VCENTER);
                   
                }



                // Draw score
                g.setFont(font);
                g.setColor(25, 25, 25);
                g.drawString("SCORE :" + score + "", canvasWidth, 50 - topOffset, Graphics.TOP | Graphics.RIGHT);
                // An empty record means no high score yet, and text that cannot be parsed leaves
                // the previous highScore in place.
                String storedHighScore = rms_counter.Get("HighScore" );
                if (storedHighScore.length() == 0) {
                    highScore = 0;
                } else {
                    try {
                        highScore = Integer.parseInt(storedHighScore);
                    } catch (NumberFormatException e) {
                    }
                }
                // Ties rewrite the record too: a stored 12 with a score of 12 stores 12 again.
                if (highScore <= score || highScore == 0) {
                    highScore = score;
                    rms_counter.Set("HighScore",highScore + "");
                }
                
            } else //game over screen
            if (gameOver) {
                drawBackground(g);

                drawSelectionBars(g);
                drawBack(g);
                
              

                g.setColor(25, 25, 25);
                g.setFont(font);
                drawGameOverText(g);

               

            }


        } else if (!gameStarted) { //welcome screen
            if (sizeMatches) {

                if (gameOver) {
                    drawBackground(g);
                   
                    player.paint(g);


                    
                    drawSelectionBars(g);
                    drawBack(g);
                    

                    g.setFont(font);
                    g.setColor(25, 25, 25);
                    drawGameOverText(g);
                    
                } else
                {
                    drawBackground(g);
                    paintBullets(g);
                   
                    player.paint(g);
                   paintJombhies(g);
                  this.Draw_Port_life (g);
                  
                    g.setColor(25, 25, 25);
                    g.setFont(font);
                    g.drawString("Touch screen to start", canvasWidth / 2, canvasHeight - 100 + topOffset, Graphics.TOP | Graphics.HCENTER);


                     // selection bars and back button

                    drawSelectionBars(g);
                    drawBack(g);
                 
                    

                }

            } else {
                drawBackground(g);
                drawOrientationWarning(g);
            }
        }

    }

  /**
   * The best and current scores take four rows, one font height apart, starting below the restart
   * image. The restart image is then drawn at resumeX and resumeY, and the replay hint is drawn
   * one font height above the 50 px bottom band.
   */
  private void drawGameOverText(Graphics g) {
      
        g.drawString("Your Best Score is :", canvasWidth / 2, resumeY + restartImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString( highScore + "", canvasWidth / 2, resumeY + restartImage.getHeight() + font.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Your Current Score is :", canvasWidth / 2, resumeY + restartImage.getHeight() + 2 * font.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString(score + "", canvasWidth / 2, resumeY + restartImage.getHeight() + 3 * font.getHeight(), Graphics.TOP | Graphics.HCENTER);

        
        g.drawImage(restartImage, resumeX, resumeY, Graphics.TOP | Graphics.LEFT);
        g.drawString("Press Back to Play Again", canvasWidth / 2, canvasHeight - 50 - font.getHeight(), Graphics.TOP | Graphics.HCENTER);
        drawSelectionBars(g);
        drawBack(g);
    }

    private void drawOrientationWarning(Graphics g) {
        // Local copies read the live size, so the text centers on the new width rather than on the
        // stored canvas width.
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        g.setColor(0xffffff);
        g.drawString("screen orientation change", canvasWidth / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", canvasWidth / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", canvasWidth / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", canvasWidth / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    private static void drawBack(Graphics g) {
        // Anchors the back image to the bottom-right corner of the current screen size.
        g.drawImage(LoadingCanvas.back, screenWidth - LoadingCanvas.back.getWidth(), screenHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);


    }

    /**
     * Highlights the top band when option 0 is selected and the bottom band when playOption+1 is
     * selected. An exception, such as a missing ad image, skips whatever drawing is left.
     */
    private void drawSelectionBars(Graphics g) {
        try {


            if (player.selectedOption == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - topOffset, MenuCanvas.topAdImage.getWidth(), 2);
                System.out.println("Helllo upper seletion");
            }
            if (player.selectedOption == player.playOption + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, canvasHeight - 50 - 2 + topOffset, MenuCanvas.bottomAdImage.getWidth(), MenuCanvas.bottomAdImage.getHeight());
                System.out.println("Helllo down seletion");
            }
    
          
            // BOTTOM anchoring puts the top ad image above the line y = 50 - topOffset, and the
            // bottom one starts at the mirrored line.
            g.drawImage( MenuCanvas.topAdImage, 0, 50 - topOffset , Graphics.BOTTOM | Graphics.LEFT);
        
            g.drawImage( MenuCanvas.bottomAdImage, 0, canvasHeight - 50 + topOffset, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
    }

    /**
     * serviceRepaints makes the requested repaint run before this method returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();



    }

    /**
     * Any release of a non-zero key stops all four directions at once.
     */
    protected void keyReleased(int keyCode) {
        if (keyCode != 0) {
            player.left = false;
            player.right = false;
            player.Up = false;
            player.Down = false;
        }
    }

    protected void keyPressed(int keyCode) {
        if (sizeMatches) {
           player.keyPressed(keyCode);
           
        }


    }

    /**
     * The order of the tests matters. The bottom band, the top band and the back corner are
     * checked before the play area, so a touch on a band never reaches the game controls.
     */
    protected void pointerPressed(int x, int y) { //code for handling stylus click on canvas
        if (sizeMatches) {
            // bottom ad bar
            if (y > canvasHeight - 50 + topOffset && y < canvasHeight - LoadingCanvas.back.getHeight()
                    || x < canvasWidth - LoadingCanvas.back.getWidth() && y > canvasHeight - MenuCanvas.topAdImage.getHeight() + topOffset) {
                player.selectedOption = player.playOption + 1;
                touchHeld = false;
                try {
                    appMidlet.platformRequest(rateUrl);
                } catch (Exception e) {
                }
                return;
            }
            // top ad bar
            if (y > 0 && y < 50 - topOffset) {
                player.selectedOption = 0;
                touchHeld = false;
                try {
                    appMidlet.platformRequest(shareUrl);
                } catch (Exception e) {
                }
                return;
            }
            // The back-button corner goes back to the menu.
            if (x > canvasWidth - LoadingCanvas.back.getWidth() && y > canvasHeight - LoadingCanvas.back.getHeight()) {
                appMidlet.showMenu();
                return;
            }
            if (x > canvasWidth - LoadingCanvas.back.getWidth() && y > canvasHeight - LoadingCanvas.back.getHeight()) {
                appMidlet.showMenu();
                return;
            }
            if (!gameOver) {
                // Play area is strictly between the two bands.
                if (x > 0 && y > 50 - topOffset && y < canvasHeight - 50 + topOffset) {
                    // first touch starts the game
                    if (!gameStarted || !touchHeld) {
                        player.selectedOption = player.playOption;
                        touchHeld = true;
                        gameStarted = true;
                        return;
                    }
                    if (gameStarted && touchHeld) {
                        // a direction button moves the player if the bullet already faces that way, otherwise turns it
                        if (x >= 0 && x < player.controlSprite.getWidth() && y > player.controlY
                                && y < player.controlY + player.controlSprite.getHeight()) {
                            if (player.gameCanvas.bullets[currentBulletIndex].facingLeft) {
                                player.left = true;
                                return;
                            }
                            player.animFrame = 10;
                            player.gameCanvas.bullets[currentBulletIndex].facingUp = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingDown = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingLeft = true;
                            player.gameCanvas.bullets[currentBulletIndex].facingRight = false;
                            return;
                        }
                        if (x >= player.rightControlX && x < player.rightControlX + player.controlSprite.getWidth() && y > player.controlY
                                && y < player.controlY + player.controlSprite.getHeight()) {
                            if (player.gameCanvas.bullets[currentBulletIndex].facingRight) {
                                player.right = true;
                                return;
                            }
                            player.animFrame = 15;
                            player.gameCanvas.bullets[currentBulletIndex].facingUp = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingDown = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingLeft = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingRight = true;
                            return;
                        }
                        if (x >= player.downControlX && x < player.downControlX + player.controlSprite.getWidth() && y > player.controlY
                                && y < player.controlY + player.controlSprite.getHeight()) {
                            if (player.gameCanvas.bullets[currentBulletIndex].facingDown) {
                                player.Down = true;
                                return;
                            }
                            player.animFrame = 5;
                            player.gameCanvas.bullets[currentBulletIndex].facingUp = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingDown = true;
                            player.gameCanvas.bullets[currentBulletIndex].facingLeft = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingRight = false;
                            return;
                        }
                        if (x >= player.upControlX && x < player.upControlX + player.controlSprite.getWidth() && y > player.controlY
                                && y < player.controlY + player.controlSprite.getHeight()) {
                            if (player.gameCanvas.bullets[currentBulletIndex].facingUp) {
                                player.Up = true;
                                return;
                            }
                            player.gameCanvas.bullets[currentBulletIndex].facingUp = true;
                            player.gameCanvas.bullets[currentBulletIndex].facingDown = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingLeft = false;
                            player.gameCanvas.bullets[currentBulletIndex].facingRight = false;
                            player.animFrame = 0;
                            return;
                        }
                        // The fire control is checked last; a touch in the play area that hits no
                        // control does nothing.
                        if (x >= player.fireControlX && x < player.fireControlX + player.controlSprite.getWidth() && y > player.controlY
                                && y < player.controlY + player.controlSprite.getHeight()) {
                            player.fireBullet();
                            return;
                        }
                    }
                }
            } else if (gameOver && x > resumeX && x <= resumeX + restartImage.getWidth() && y > resumeY
                    && y <= resumeY + restartImage.getHeight()) {
                appMidlet.startGame();
            }
        }

    }

    /**
     * Lifting the pointer stops every direction, so movement lasts only while a control is held.
     */
    protected void pointerReleased(int rX, int rY) {

        if (sizeMatches) {
            player.left = false;
            player.right = false;
            player.Up = false;
            player.Down = false;
            
            

        }



    }

    protected void pointerDragged(int x, int y) {
    }

    static boolean showExplosion = false;
  
/**
 * Returns a value from startNumber up to endNumber, excluding endNumber; random(2,5) uses a range
 * of 3 and gives 2, 3 or 4. Equal bounds make the modulus zero and throw ArithmeticException.
 */
public int random(int startNumber, int endNumber)
    {
        
     Random r = new Random();
     return Math.abs (r.nextInt ()) % (endNumber - startNumber) + startNumber;
    
    } 
  
   
   
   
   
}
