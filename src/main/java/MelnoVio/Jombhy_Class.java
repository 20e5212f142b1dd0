package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Jombhy_Class{

    public int JombbiX;
    public int JombbiY;
    boolean  isHeld = false;
    int direction;
    private Timer timer;
    public int screenH = Constants.CANVAS_HEIGHT;
    public int screenW = Constants.CANVAS_WIDTH;
    public Sprite Jombhi_Sprite;
  
    private int spriteWidth;
    private int spriteHeight;
    private int frameCount=12 ;
    private int heightAlign=1;
    private Image mummyImage;

    Jombhy_Class(){
         spriteWidth = (int)(screenW*0.10227272727272728);
         spriteHeight = (int)((GameCanvas.canvasHeight-100+(2*GameCanvas.topOffset))*0.11363636363636363636363636363636);
        // Rounds the width down to a multiple of frameCount: 30 becomes 24, and a width under 12
        // becomes 0.
        if(spriteWidth%frameCount!=0)
        {
            spriteWidth = spriteWidth - spriteWidth%frameCount;
        }
        // heightAlign is 1 and any int modulo 1 is 0, so this branch never changes the height.
        if(spriteHeight%heightAlign!=0)
        {
            spriteHeight = spriteHeight - spriteHeight%heightAlign;
        }
        // the sprite sheet holds frameCount frames side by side
        spriteWidth = frameCount*spriteWidth;
        System.out.println("value of jombhiX = "+spriteWidth+" Value of y= "+spriteHeight);
        // If loading or scaling throws, the error is only printed and Jombhi_Sprite stays null.
        try{
           
        mummyImage                       = LoadingCanvas.scaleImage(Image.createImage("/res/item/mummy.png"),spriteWidth,spriteHeight);
        Jombhi_Sprite                          = new Sprite (mummyImage,spriteWidth/frameCount,spriteHeight);
        }
        catch(Exception k)
        {
            System.out.println("ERRORrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr"+k);
        }
                isHeld                       =false;
    }
    boolean walkingLeft=false,walkingRight=false,walkingUp=false,walkingDown=false;
    /**
     * Clears the walking flags and places the sprite just off one side of the screen. Direction 1
     * starts at a negative X, left of the edge. Direction 2 starts at screenW or beyond, right of
     * the edge. The spawn range widens as numberCount grows.
     */
    final void resetPosition()
    {           
        walkingLeft=false;
        walkingRight=false;
        walkingUp=false;
        walkingDown=false;
        
     
    count = 0;
    // random excludes max, so direction is only 1 or 2.
    direction = random(1,3);
    System.out.println("Direction = "+direction);
    if(direction==1)
    {
     JombbiX=-1*random((int)(screenW*0.08333333333333331),2*(int)(screenW*0.08333333333333331)+numberCount*(int)(screenW*0.08333333333333331));
     JombbiY = random(50-GameCanvas.topOffset, screenH-2*(int)((GameCanvas.canvasHeight-100+(2*GameCanvas.topOffset))*0.11363636363636363)-50+GameCanvas.topOffset);          
    } 
    else if(direction==2) 
    {
       JombbiX= random( screenW, screenW + 2*(int)(screenW*0.08333333333333331)+numberCount*(int)(screenW*0.08333333333333331));
       JombbiY = random(50-GameCanvas.topOffset ,screenH-50+GameCanvas.topOffset-(int)((GameCanvas.canvasHeight-100+(2*GameCanvas.topOffset))*0.11363636363636363));                 
    }
    
    }
    public void startTimer()
    {
        // The null check keeps repeated calls from scheduling a second task. The task first runs
        // after 1 ms, then every 20 ms.
        if(timer==null)
        {         
        timer = new Timer();
        timer.schedule(new JombhyChaseTask(this), 1, 20);
        }
    }
    public int count=0;
    public int numberCount;
    public int y1,x1;
     private static Random generator=new Random();
     /**
      * Returns a value from min up to max - 1. max must exceed min, or the modulo by zero throws
      * ArithmeticException. All calls share one Random, so calls in the same millisecond differ.
      */
     public int random(int min, int max)
    {
        return min+Math.abs(generator.nextInt())%(max-min);
    }
    public int color;
    public int width,height;
    public int j=0;
}
