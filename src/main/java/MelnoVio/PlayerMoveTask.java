/*
 * Each tick, while play runs and no explosion shows, moves the player one step in the first
 * direction flag set, checked left, right, up, down, and cycles animFrame through that direction's
 * five frames.
 */
package MelnoVio;

import java.util.TimerTask;

final class PlayerMoveTask extends TimerTask
{
    private Player_Class player;
    
    public PlayerMoveTask(Player_Class p)
    {
    	player = p;
    }
    
    public final void run()
    {
        if (!GameCanvas.gameStarted || !GameCanvas.touchHeld)
        {
            return;
        }

        // The player stays still while a hit explosion is on screen.
        if (GameCanvas.showExplosion)
        {
            return;
        }

        if( player.left)
        {
            player.moveLeft();
            if(player.animFrame< 14)
            	player.animFrame++;
            else
            	player.animFrame = 10;
        }
        else if (player.right)
        {
            player.moveRight();
            if(player.animFrame<19)
                player.animFrame++;
            else
                player.animFrame = 15;
        }
        else if (player.Up)
        {
            // Up cycles frames 0 to 4 (4 wraps to 0), and here the frame advances before the move,
            // unlike left and right.
            if (player.animFrame < 4)
        	player.animFrame++;
            else
        	player.animFrame = 0;

            player.moveUp();

        }
        else if (player.Down)
        {
            if (player.animFrame < 9)
        	player.animFrame++;
            else
        	player.animFrame = 5;                

            player.moveDown();
        }                
    }
}
