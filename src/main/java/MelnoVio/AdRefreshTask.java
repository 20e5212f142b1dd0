/*
 * Timer task behind the ad screen's wait: each tick bumps tickCount and repaints; from tick 30 on
 * it resumes the app if skipping is allowed, else quits, and stops its timer.
 */
package MelnoVio;

import java.util.TimerTask;

final class AdRefreshTask extends TimerTask
{
    private WrapperAd ad;
    
    public AdRefreshTask(WrapperAd a)
    {
    	ad = a;
    }
    
    public final void run()
    {
    	ad.tickCount++;
        if (ad.tickCount >= 30)
        {
            //showing ad for more than 15 sec
            if (ad.skipEnabled)
            {
                    ad.midlet.resumeScreen();
            }
            else
            {
                    ad.midlet.quit();
            }
        	ad.stopTimer();
        }
        ad.repaint();
		ad.serviceRepaints();
    }
}
