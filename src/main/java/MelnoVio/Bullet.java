/*
 * Holds one bullet's position, direction flags and a sprite cut from a scaled image. reset parks
 * the bullet off-screen at (-10,-10). startTimer runs a BulletMoveTask for this bullet every 5 ms.
 */
package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {

	private Timer moveTimer;
	public int screenH= Constants.CANVAS_HEIGHT,screenW = Constants.CANVAS_WIDTH, color;
	public int BulletX;
	public int y1,BulletY;
	public int x1;
	boolean facingUp=false, facingDown=false, facingLeft=false, facingRight =false;
	private Image bulletImage;
	public Sprite bullet_Sprite;
	public int n=0;
	boolean onScreen=false;
	private int bulletWidth,bulletHeight;
	public int j=0;
	public int width;
	public int height;

	Bullet(){
		// Width is about 1/48 of the screen width, truncated, so 320 gives 6.
		bulletWidth =(int) (screenW * 0.02083333333333333333333333333333);
		// Height is about 1/22 of (canvasHeight - 100 + 2*topOffset), truncated; a height of 300
		// with no offset gives 200, which yields 9.
		bulletHeight = (int) ((GameCanvas.canvasHeight-100 + (2 * GameCanvas.topOffset )) * 0.04545454545454545454545454545455);
		
	    // If loading fails, only "ERROR" is printed and bullet_Sprite stays null.
	    try {
			bulletImage=LoadingCanvas.scaleImage(Image.createImage("/res/item/bullet.png"), bulletWidth, bulletHeight);
			bullet_Sprite = new Sprite(bulletImage, bulletWidth, bulletHeight);
			 } catch (Exception e){
			System.out.println("ERROR");
		 }
		facingUp=false;
		facingDown=false;
		// A new bullet faces left.
		facingLeft=true;
		facingRight=false;
		
	}
	
	
	final void reset(){
		
		BulletX=-10;
		BulletY=-10;
		onScreen=false;
		// The sprite stays visible while onScreen marks the bullet as inactive.
		bullet_Sprite.setVisible(true);
	}
	public void startTimer() {
	     // The null check means repeated calls never start a second timer.
	     if (moveTimer == null) {

	         moveTimer = new Timer();
	         moveTimer.schedule(new BulletMoveTask(this), 1, 5);

	     }

	 }  
	
	public int random(int from, int to) {
	    Random rnd = new Random();
	    // Returns a value from from to to - 1; equal bounds cause a division by zero.
	    return from + (Math.abs(rnd.nextInt()) % (to - from));
	}

	
}
