/*
 * Draws and drives the player: the constructor scales a 20-frame player strip and a 5-frame
 * control strip to the canvas, paint lays the five controls along a bottom row and draws the
 * player over them, and key presses become aiming, walking, firing and menu actions. Aim lives in
 * the facing flags of the bullet at GameCanvas.currentBulletIndex, while the walk flags left,
 * right, Up and Down are acted on by PlayerMoveTask, which calls the move methods. fireBullet
 * launches the current bullet and passes the aim on. The menu keys move selectedOption and OK acts
 * on it.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player_Class extends Canvas
{
    private Image jombhiImage; 
    Timer moveTimer;
    /**
     * Twenty frames: 0–4 walk up, 5–9 down, 10–14 left, 15–19 right, matching the cycles in
     * PlayerMoveTask; static and read by the game loop for collisions.
     */
    public static Sprite Player_Sprite;
    private int cellWidth;
    private int cellHeight;
    /**
     * With a unit of 1 the remainder is always 0, so the height steps in the constructor leave the
     * heights as computed.
     */
    private int cellHeightUnit = 1;
    private int controlHeightUnit = 1;
    private int cellCount = 20;
    private int controlCount = 5;
    private int frameOffset;
    /**
     * Recomputed on each paint: the shared top of the control row and the left x of each control.
     */
    int controlY;
    int rightControlX;
    int downControlX;
    int fireControlX;
    int upControlX;    
    
    /**
     * Static and shared; JombhyChaseTask reads the player position from here to steer the
     * jombhies.
     */
    static int playerX;
    static int playerY;
    /**
     * Current frame of Player_Sprite, kept by the key handler and PlayerMoveTask inside one
     * direction's five-frame range.
     */
    int animFrame = 0;
        
    /**
     * Walk flags, set by a second press of a direction key and read by PlayerMoveTask in the order
     * left, right, up, down.
     */
    public boolean left=false;
    public boolean right=false;
    public boolean Up=false;
    public boolean Down=false;
    
    
    int minOption;
    int maxOption;	
    int playOption = 1;
    /**
     * Menu cursor: for OK, 0 is share, 1 play and 2 rate; the arrow handlers wrap it between
     * minOption and maxOption.
     */
    int selectedOption = 1;
    
    boolean[] enabledFlags = {true,true};
    GameCanvas gameCanvas;
    private Image controlImage;
    Sprite controlSprite; 
    
    public Player_Class(GameCanvas gameCanvas1)
    {
    	gameCanvas = gameCanvas1;
        try
        {
            // The width is rounded down to a multiple of 20 and multiplied by 20 so the strip
            // splits into 20 equal frames: a 240 px canvas gives 30, then 20, a 400 px strip and
            // 20 px frames.
            cellWidth = (int) (0.125 * GameCanvas.canvasWidth);
            // The height is about 18% of canvasHeight minus 100 plus twice topOffset: canvasHeight
            // 300 and topOffset 0 give 36.
            cellHeight = (int) (0.18181818181818182 * (GameCanvas.canvasHeight - 50 - 50 + (2*GameCanvas.topOffset)));

            if (cellWidth % cellCount != 0)
            {
                cellWidth = cellWidth - cellWidth % cellCount;
            }

            if (cellHeight % cellHeightUnit != 0)
            {
                cellHeight = cellHeight - cellHeight % cellHeightUnit;
            }
            
            cellWidth *= cellCount;            
            jombhiImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/Jombhi.png"), cellWidth, cellHeight);

        }
        catch (IOException e)
        {
            System.out.println("Hellloooo = " + e);
        }
        
        Player_Sprite = new Sprite(jombhiImage, cellWidth / cellCount, cellHeight );
            
        try
        {            
            // The same steps size the control strip into 5 frames, with topOffset added once to
            // the height; a 240 px canvas gives 30, a 150 px strip and 30 px frames.
            cellWidth = (int) (0.125 * GameCanvas.canvasWidth);
            cellHeight = (int) (0.18181818181818182 * (GameCanvas.canvasHeight - 50 - 50 + GameCanvas.topOffset));

            if (cellWidth % controlCount != 0)
            {
                cellWidth = cellWidth - cellWidth % controlCount;
            }

            if (cellHeight % controlHeightUnit != 0)
            {
                cellHeight = cellHeight - cellHeight % controlHeightUnit;
            }

            cellWidth *= controlCount;
            controlImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/control.png"), cellWidth, cellHeight);
            
       }
        catch (Exception e)
        {
        }
        controlSprite = new Sprite(controlImage, cellWidth / controlCount, cellHeight );
     }

     protected void paint(Graphics g){
            frameOffset = 0;
	 
            // The row's bottom edge sits at canvasHeight - 50 + topOffset, the same line moveDown
            // keeps the player's bottom at.
            controlY = GameCanvas.canvasHeight - 50 + GameCanvas.topOffset - controlSprite.getHeight();
            controlSprite.setFrame(1);
            controlSprite.setPosition(0,controlY);           
            controlSprite.paint(g);            
 
            
            //2nd
            rightControlX = GameCanvas.canvasWidth - controlSprite.getWidth();
            // With a 240 px canvas and 30 px controls the frames land at x 0 (frame 1), 210 (2),
            // 60 (3), 105 (0, centred) and 150 (4).
            controlSprite.setFrame(2);
            controlSprite.setPosition(rightControlX, controlY);
            controlSprite.paint(g);
                                
            //3rd            
            downControlX = 2 * controlSprite.getWidth();
            controlSprite.setFrame(3);
            controlSprite.setPosition(downControlX, controlY);
            controlSprite.paint(g);
        
            //4th
            upControlX = (GameCanvas.canvasWidth / 2) - (controlSprite.getWidth() / 2);
            controlSprite.setFrame(0);
            controlSprite.setPosition(upControlX, controlY);
            controlSprite.paint(g); 
            
            //5th
            fireControlX = GameCanvas.canvasWidth - (3 * controlSprite.getWidth());
            controlSprite.setFrame(4);
            controlSprite.setPosition(fireControlX, controlY);
            controlSprite.paint(g);            
            
            //Player
            Player_Sprite.setFrame(animFrame);
            // The player is drawn last, over the controls.
            Player_Sprite.setPosition(playerX, playerY);
            Player_Sprite.paint(g);     	     
	}
    /**
     * Up and Right step the cursor down and wrap below minOption to maxOption; Down and Left step
     * it up and wrap past maxOption to minOption. Each also clears touchHeld, which pauses the
     * game loop, chase and movement tasks.
     */
    public void HandleUp()
    {
            selectedOption--;
            GameCanvas.touchHeld = false;
            if (selectedOption < minOption)
            {
                    selectedOption = maxOption;
            }
    }

    public void HandleDown()
    {
            selectedOption++;
            GameCanvas.touchHeld = false;

            if (selectedOption > maxOption)
            {
                    selectedOption = minOption;
            }
    }

    public void HandleRight()
    {
            selectedOption--;
            GameCanvas.touchHeld = false;

            if (selectedOption < minOption)
            {
                    selectedOption = maxOption;
            }
    }

    public void HandleLeft()
    {
            selectedOption++;
            GameCanvas.touchHeld = false;

            if (selectedOption > maxOption)
            {
                    selectedOption = minOption;
            }
    }
    
    
    /**
     * Steps are canvasWidth / 60 truncated (250 px gives 4) and vertical ones canvasHeight / 60
     * (320 gives 5); under 60 px the step is 0. Each bound is tested before the step is taken.
     */
    public void moveLeft()
    {
    	if (playerX > 0)
    	{
    		playerX -= (int)(0.016666666666666666 * GameCanvas.canvasWidth);
    	}
    }

    public void moveRight()
    {
    	if (playerX < GameCanvas.canvasWidth - Player_Sprite.getWidth())
    	{
    		playerX += (int)(0.016666666666666666 * GameCanvas.canvasWidth);    		
    	}
    }

    public void moveUp()
    {
    	if (playerY > 50-GameCanvas.topOffset)
    	{
    		playerY -= (int)(0.016666666666666666 * GameCanvas.canvasHeight);
    	}
    }
    
    public void moveDown()
    {
    	if (playerY < GameCanvas.canvasHeight - 50 + GameCanvas.topOffset - Player_Sprite.getHeight())
    	{
            playerY += (int)(0.016666666666666666 * GameCanvas.canvasHeight);    		
        }
    }
    /**
     * Share is tested before rate and play; a failed platformRequest is swallowed and the screen
     * stays as it was.
     */
    public void HandelOKKey()
	{
		if (selectedOption == 0) //share
		{
			try
			{
				GameCanvas.appMidlet.platformRequest(GameCanvas.shareUrl);
			}
			catch (Exception e)
			{

			}
			return;
		}
		
		if (selectedOption == playOption + 1) //rate
		{
			try
			{
				GameCanvas.appMidlet.platformRequest(GameCanvas.rateUrl);
			}
			catch (Exception e)
			{

			}
			return;
		}
	    
		// After game over OK does nothing here; otherwise it sets the two flags the game, chase
		// and movement tasks check.
		if (!GameCanvas.gameOver && selectedOption == playOption) //play
		{
		  GameCanvas.touchHeld = true;
		  GameCanvas.gameStarted = true;

		}
            		
	}
     
         /**
          * Bullets form a pool of 20 and currentBulletIndex names the one to fire next, which
          * already carries the current aim.
          */
         final void fireBullet()
          {
	     // At index 19 the aim moves to bullet 0 and firing continues from 0, so firing cycles
	     // back through the pool.
	     if (GameCanvas.currentBulletIndex >= 19)
	     {
	         gameCanvas.bullets[0].facingDown = gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown;
	         gameCanvas.bullets[0].facingLeft = gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft;
	         gameCanvas.bullets[0].facingRight = gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight;
	         gameCanvas.bullets[0].facingUp = gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp;
	         
	         GameCanvas.currentBulletIndex = 0;
	     }
	     
	     Bullet bullet = gameCanvas.bullets[GameCanvas.currentBulletIndex];
	     // onScreen stays false while the position changes, so BulletMoveTask skips the bullet
	     // until the launch is set up.
	     bullet.onScreen = false;
	
	     // Centred on the player: playerX 100, player width 20 and bullet width 4 give BulletX
	     // 108.
	     bullet.BulletX = playerX + Player_Sprite.getWidth() / 2 - bullet.bullet_Sprite.getWidth() / 2;
	     bullet.BulletY = playerY + Player_Sprite.getHeight() / 2 - bullet.bullet_Sprite.getHeight() / 2;

             bullet.bullet_Sprite.setVisible(true);
             gameCanvas.bullets[GameCanvas.currentBulletIndex].onScreen = true;

             gameCanvas.bullets[GameCanvas.currentBulletIndex].startTimer();
	
	     // The next bullet inherits the aim so a fresh shot goes the same way without a new key
	     // press.
	     if (GameCanvas.currentBulletIndex < 19)
	     {
	         GameCanvas.currentBulletIndex++;
	     }
	
	     if (GameCanvas.currentBulletIndex < 20)
	     {
	         gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown = gameCanvas.bullets[GameCanvas.currentBulletIndex -1].facingDown;
	         gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft = gameCanvas.bullets[GameCanvas.currentBulletIndex -1].facingLeft;
	         gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight = gameCanvas.bullets[GameCanvas.currentBulletIndex -1].facingRight;
	         gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp = gameCanvas.bullets[GameCanvas.currentBulletIndex -1].facingUp;
	     }
     }
	
	public void keyPressed(int keyCode)
	{		
		// Keys act only when GameCanvas.sizeMatches is set.
		if (GameCanvas.sizeMatches)
		{
			keyPresssedMenu(keyCode);
		}
	}	
	
	/**
	 * On 2, 4, 6 or 8 a first press aims: it sets one facing flag on the current bullet and the
	 * first frame of the matching walk cycle. Pressing again while that flag is set starts the
	 * player walking.
	 */
	public void keyPresssedMenu(int keyCode)
	{
		if (!GameCanvas.sizeMatches) return;

		switch (keyCode)
		{
			case Canvas.KEY_NUM2:
				if (gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp)
				{
					Up = true;
                                        break;
				}

				if (GameCanvas.gameStarted && GameCanvas.touchHeld)
				{
						// Frame 0 starts the up cycle; the aim is stored on the bullet that fires
						// next.
						animFrame = 0;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp = true;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight = false;
				}
				break;

			case Canvas.KEY_NUM4:
				if (gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft)
				{
					left = true;
                                        break;
				}

				if (GameCanvas.gameStarted && GameCanvas.touchHeld)
				{

						// Frame 10 starts the left cycle.
						animFrame = 10;

						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft = true;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight = false;
				}
				break;

			// Fires only while play runs and no jombhi touches the player; after game over the same
			// key restarts.
			case Canvas.KEY_NUM5:
				if (!GameCanvas.gameOver && !GameCanvas.playerTouched && GameCanvas.gameStarted && GameCanvas.touchHeld)
				{
					fireBullet();
				}
				else if (GameCanvas.gameOver)
				{
					GameCanvas.appMidlet.startGame();
				}
				break;

			case Canvas.KEY_NUM6:
                                if (gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight)
				{
					right = true;
                                        break;
				}

				if (GameCanvas.gameStarted && GameCanvas.touchHeld)
				{

						// Frame 15 starts the right cycle.
						animFrame = 15;

						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight = true;
				}
				break;

			case Canvas.KEY_NUM8:
                                if (gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown)
				{
					Down = true;
                                        break;
				}

				if (GameCanvas.gameStarted && GameCanvas.touchHeld)
				{

						// Frame 5 starts the down cycle.
						animFrame = 5;

						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingUp = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingDown = true;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingLeft = false;
						gameCanvas.bullets[GameCanvas.currentBulletIndex].facingRight = false;
				}
				break;
                
            // The handset's soft, arrow and select keys, driving the menu screen, selection and
            // OK.
            case Constants.RIGHT_SOFT_KEY:
            	GameCanvas.appMidlet.showMenu();
            	break;
            	
            case Constants.LEFT_KEY:
            	HandleLeft();
            	break;
            	
            case Constants.RIGHT_KEY:
            	HandleRight();
            	break;
            	
            case Constants.DOWN_KEY:
            	HandleDown();
            	break;
            	
            case Constants.UP_KEY:
            	HandleUp();
            	break;
            	
            case Constants.OK_KEY:
            	HandelOKKey();
            	break;
	    }
	}
    }
