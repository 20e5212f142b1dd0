package MelnoVio;

import java.util.TimerTask;

/**
 * Moves one jombhi 1 px per tick toward the player and cycles a three-frame walk: right 0–2, left
 * 3–5, down 6–8, up 9–11.
 */
final class JombhyChaseTask extends TimerTask
{
	private Jombhy_Class jombhy;
	public JombhyChaseTask(Jombhy_Class j)
	{
		jombhy = j;
	}
	
    public final void run()
    {
        // A jombhi marked isActive (touching the one before it, or the player) neither moves nor
        // animates.
        if (GameCanvas.gameStarted && GameCanvas.touchHeld && !jombhy.isActive)
        {
        	if (!jombhy.isActive)
        	{
            	// Both bounds hold only when X equals the player's X, so the horizontal gap closes
            	// first and vertical movement starts once lined up.
            	if (jombhy.JombbiX >= Player_Class.playerX && jombhy.JombbiX <= Player_Class.playerX)
            	{
            		if (jombhy.JombbiY < Player_Class.playerY)
            		{
                            // Flags are set only on a change of direction, restarting count at
                            // that direction's first frame so the cycle below keeps advancing
                            // while the direction holds.
                            if (jombhy.bottomHit == false)
                            {
                                jombhy.count=6;
                                jombhy.rightHit = false;
                                jombhy.leftHit = false;
                                jombhy.bottomHit = true;
                                jombhy.topHit = false;
                            }
                            jombhy.JombbiY++;
            		}
            		else if (jombhy.JombbiY > Player_Class.playerY)
            		{
                            if (jombhy.topHit == false)
                            {
                                jombhy.rightHit = false;
                                jombhy.leftHit = false;
                                jombhy.bottomHit = false;
                                jombhy.topHit = true;
                                jombhy.count=9;
                            }
                            jombhy.JombbiY--;
            		}
            	}
            	else if (jombhy.JombbiX < Player_Class.playerX)
            	{
                    if (jombhy.rightHit==false)
                    {
                        jombhy.count=0;
                        jombhy.rightHit = true;
                        jombhy.leftHit = false;
                        jombhy.bottomHit = false;
                        jombhy.topHit = false;
                    }
                    jombhy.JombbiX++;
            	}
            	else if (jombhy.JombbiX > Player_Class.playerX)
            	{
                    if (jombhy.leftHit == false)
                    {
                        jombhy.count=3;
                        jombhy.rightHit = false;
                        jombhy.leftHit = true;
                        jombhy.bottomHit = false;
                        jombhy.topHit = false;
                    }
                    jombhy.JombbiX--;
            	}
        	}
        	
            // With no direction flag the frame stays 0; on the player's exact spot the last flag
            // keeps cycling.
            if(jombhy.rightHit)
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
            else if(jombhy.leftHit)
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
            else if(jombhy.bottomHit)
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
            else if(jombhy.topHit)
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
            	jombhy.count = 0;
            }            
        }
    }
}
