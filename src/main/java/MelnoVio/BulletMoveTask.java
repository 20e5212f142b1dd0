package MelnoVio;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

/**
 * Moves a launched bullet 1 px per tick the way its one facing flag points, turns the sprite to
 * match, and resets it at a canvas edge. Frozen after game over.
 */
final class BulletMoveTask extends TimerTask
{
    private Bullet bullet;
    
    public BulletMoveTask(Bullet blt)
    {
    	bullet = blt;
    }
    
    public final void run()
    {
    	if (!bullet.onScreen || GameCanvas.gameOver)
    	{
            return;
    	}
    	if(bullet.facingLeft)
        {
            bullet.bullet_Sprite.setTransform(Sprite.TRANS_MIRROR_ROT270);

            bullet.BulletX--;
            if(bullet.BulletX<=0)
            {
            	bullet.reset();
            }
        }
    	else if (bullet.facingRight)
    	{
            bullet.bullet_Sprite.setTransform(Sprite.TRANS_MIRROR_ROT90);

            bullet.BulletX++;
            if(bullet.BulletX >= GameCanvas.canvasWidth)
            {
            	bullet.reset();
            }
    	}
    	else if(bullet.facingUp)
    	{
            bullet.bullet_Sprite.setTransform(Sprite.TRANS_NONE);
            bullet.BulletY--;
            if(bullet.BulletY<=0)
            {
            	bullet.reset();
            }    		        	
        }
        else if(bullet.facingDown)
        {
            bullet.bullet_Sprite.setTransform(Sprite.TRANS_MIRROR_ROT180);
            bullet.BulletY++;
            if(bullet.BulletY >= GameCanvas.canvasHeight)
            {
            	bullet.reset();            	
            }
        }    	
    }
}
