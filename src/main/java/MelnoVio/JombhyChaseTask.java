/*
 * Per-jombhi timer task that, while play runs and the jombhi is not held, steps it 1 px toward the
 * player and advances its walk frame. It closes the horizontal gap first and moves vertically only
 * once JombbiX equals playerX. On a change of direction exactly one of the four walking flags is
 * set, and count jumps to that direction's first frame: right 0–2, left 3–5, down 6–8, up 9–11.
 * The frame then cycles within that range on every tick the jombhi is free, even when it did not
 * move.
 */
package MelnoVio;

import java.util.TimerTask;

final class JombhyChaseTask extends TimerTask
{
	private Jombhy_Class jombhy;
	public JombhyChaseTask(Jombhy_Class j)
	{
		jombhy = j;
	}
	
    public final void run()
    {
        // A jombhi marked isHeld (touching the one before it, or the player) neither moves nor
        // animates.
        if (GameCanvas.gameStarted && GameCanvas.touchHeld && !jombhy.isHeld)
        {
        	if (!jombhy.isHeld)
        	{
            	// Both bounds hold only when JombbiX equals playerX; then Y decides, and with
            	// equal Y nothing moves and the current flag is kept.
            	if (jombhy.JombbiX >= Player_Class.playerX && jombhy.JombbiX <= Player_Class.playerX)
            	{
            		if (jombhy.JombbiY < Player_Class.playerY)
            		{
                            if (jombhy.walkingDown == false)
                            {
                                // 6 is the first down frame; flags and frame are reset only on a
                                // change of direction, so an ongoing walk keeps cycling its
                                // frames.
                                jombhy.count=6;
                                jombhy.walkingRight = false;
                                jombhy.walkingLeft = false;
                                jombhy.walkingDown = true;
                                jombhy.walkingUp = false;
                            }
                            jombhy.JombbiY++;
            		}
            		else if (jombhy.JombbiY > Player_Class.playerY)
            		{
                            if (jombhy.walkingUp == false)
                            {
                                jombhy.walkingRight = false;
                                jombhy.walkingLeft = false;
                                jombhy.walkingDown = false;
                                jombhy.walkingUp = true;
                                jombhy.count=9;
                            }
                            jombhy.JombbiY--;
            		}
            	}
            	else if (jombhy.JombbiX < Player_Class.playerX)
            	{
                    if (jombhy.walkingRight==false)
                    {
                        jombhy.count=0;
                        jombhy.walkingRight = true;
                        jombhy.walkingLeft = false;
                        jombhy.walkingDown = false;
                        jombhy.walkingUp = false;
                    }
                    jombhy.JombbiX++;
            	}
            	else if (jombhy.JombbiX > Player_Class.playerX)
            	{
                    if (jombhy.walkingLeft == false)
                    {
                        jombhy.count=3;
                        jombhy.walkingRight = false;
                        jombhy.walkingLeft = true;
                        jombhy.walkingDown = false;
                        jombhy.walkingUp = false;
                    }
                    jombhy.JombbiX--;
            	}
        	}
        	
            // Frames wrap within their direction: walking left at count 5 goes back to 3, walking
            // up at 11 back to 9.
            if(jombhy.walkingRight)
            {                
            	if (jombhy.count < 2)
            	{
            		jombhy.count++;
            	}
            	else
            	{
            		jombhy.count = 0;
            	}
            }
            else if(jombhy.walkingLeft)
            {
            	if (jombhy.count < 5)
            	{
            		jombhy.count++;
            	}
            	else
            	{
            		jombhy.count = 3;
            	}
            }
            else if(jombhy.walkingDown)
            {
            	if (jombhy.count < 8)
            	{
            		jombhy.count++;
            	}
            	else
            	{
            		jombhy.count = 6;
            	}
            }
            else if(jombhy.walkingUp)
            {
            	if (jombhy.count < 11)
            	{
            		jombhy.count++;
            	}
            	else
            	{
            		jombhy.count = 9;
            	}
            }
            else
            {
            	// Reached only when no walking flag is set.
            	jombhy.count = 0;
            }            
        }
    }
}
