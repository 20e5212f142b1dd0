/*
 * Repaints the menu each tick, fills any missing top or bottom ad with the fallback image and
 * link, and requests fresh ads every 25 ticks.
 */
package MelnoVio;

import java.util.TimerTask;

final class MenuRefreshTask extends TimerTask
{
    private MenuCanvas menu;
    private int tickCount = 1;
    
    public MenuRefreshTask(MenuCanvas m)
    {
    	menu = m;
    }
    
    public final void run()
    {
    	menu.mypaint();

		if (MenuCanvas.topAdImage == null)
		{
			MenuCanvas.topAdImage = MenuCanvas.tempImg;
			MenuCanvas.topAdUrl = "http://www.studio.example/";
		}

		if (MenuCanvas.bottomAdImage == null)
		{
			MenuCanvas.bottomAdImage = MenuCanvas.tempImg;
			MenuCanvas.bottomAdUrl = "http://www.studio.example/";
		}

    	// tickCount starts at 1 and returns to 1 after a request, so one comes every 25 ticks.
    	if (tickCount % 25 == 0)
    	{
    		menu.getAdd();
    		tickCount = 0;
    	}
    	tickCount++;
    }
}
