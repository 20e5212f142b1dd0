/*
 * Runs the game rules once per tick while play is active (gameStarted and touchHeld). It marks
 * jombhies as held and turns bullet hits into score, life and an explosion. It charges life for
 * contact with the player, adds a jombhi as points build up, and times out the explosion. Only the
 * first increaseJombbi entries of jombhies are checked, and the canvas is repainted on every tick,
 * paused or not.
 */
package MelnoVio;

import java.util.TimerTask;

final class GameLoopTask extends TimerTask
{
    private GameCanvas gameCanvas;
    /**
     * Ticks the explosion has been shown; at 20 it is hidden and the count restarts.
     */
    private int hitCounter = 0;
    /**
     * Points scored since the last jombhi was added.
     */
    private int scoreAccum = 0;
    /**
     * Set when a jombhi is added and cleared by the next hit.
     */
    private boolean spawnCooldown = false;
    
    public GameLoopTask(GameCanvas g)
    {
    	gameCanvas = g;
    }
    
    public final void run()
    {
        if (GameCanvas.gameStarted && GameCanvas.touchHeld)
        {
        	gameCanvas.startJombhyTimers();

	    
	    // a jombhi overlapping the one before it holds still
            for (int i = 0; i < gameCanvas.increaseJombbi; i++)
	    {
                if (i > 0)
	        {
                    if(gameCanvas.jombhies[i].Jombhi_Sprite.collidesWith(gameCanvas.jombhies[i-1].Jombhi_Sprite , true))
                    {
                        gameCanvas.jombhies[i].isHeld = true;
                    }
                    else
                    {
                        gameCanvas.jombhies[i].isHeld = false;
                    }
                }
            }
	    
            for (int i = 0; i < gameCanvas.MaxBullet; i++)
	    {
	        for (int j = 0; j < gameCanvas.increaseJombbi; j++)
	        {
	            // Pixel-level test of every bullet against every active jombhi; the explosion is
	            // placed at the hitting bullet's position.
	            if(gameCanvas.jombhies[j].Jombhi_Sprite.collidesWith(gameCanvas.bullets[i].bullet_Sprite , true))
	            {
	                gameCanvas.displayX = gameCanvas.bullets[i].BulletX;
	                gameCanvas.displayY = gameCanvas.bullets[i].BulletY;
	                
	                GameCanvas.showExplosion = true;
	
                            // A hit scores only while currentBulletIndex is below MaxLife.
                            if (GameCanvas.currentBulletIndex < gameCanvas.MaxLife)
                            {
                                // Life grows by 10 only if it stays within MaxLife: with MaxLife
                                // 100, life 95 stays 95 while the score still rises by 10.
                                if (gameCanvas.countLife + 10 <= gameCanvas.MaxLife)
                                {
                                	gameCanvas.countLife = gameCanvas.countLife + 10;
                                }
                                GameCanvas.score = GameCanvas.score + 10;
                                scoreAccum += 10;
                                spawnCooldown = false;
	
	                        gameCanvas.jombhies[j].resetPosition();
	                        gameCanvas.bullets[i].reset();    
                            }                    
	             }
	         }
                }

	        // Recomputed each tick; KEY_NUM5 in Player_Class will not fire while it is true.
	        GameCanvas.playerTouched = false;
	        for (int i = 0; i < gameCanvas.increaseJombbi; i++)
	        {
	            // Each tick of overlap costs one life; a tick with life already at 0 ends the
	            // game. Off the player, a jombhi keeps the hold set above; index 0 has none.
	            if(gameCanvas.jombhies[i].Jombhi_Sprite.collidesWith(Player_Class.Player_Sprite , true))
	            {
	
	                gameCanvas.jombhies[i].isHeld = true;
	                GameCanvas.playerTouched = true;

                            if(gameCanvas.countLife> 0)
                            {
                            	gameCanvas.countLife--;
                            }
                            else
                            {
                            	GameCanvas.gameOver = true;
                            }

	            }
	            else if (i == 0)
	            {
	
	                gameCanvas.jombhies[i].isHeld = false;
	
	            }
	        }

	        // scoreAccum grows in tens, so it reaches 200 after 20 hits, or passes it with two hits
	        // in one tick. spawnCooldown holds off another jombhi until the next hit.
	        if(scoreAccum >= 200 && gameCanvas.increaseJombbi < gameCanvas.maxJombii && !spawnCooldown)
                {
                    gameCanvas.increaseJombbi++;
                    scoreAccum = 0;
                    spawnCooldown = true;                    
                }
	        
	        if (GameCanvas.showExplosion)
	        {
	            hitCounter++;
	
	            // A new hit during the count does not restart it, so the explosion ends 20 ticks
	            // after it first appeared.
	            if (hitCounter == 20)
	            {   	
	                GameCanvas.showExplosion = false;
	                gameCanvas.displayX = -30;
	                gameCanvas.displayY = -30;
	                hitCounter = 0;
	            }
	        }
        }
        gameCanvas.repaint();    	
    }
}
