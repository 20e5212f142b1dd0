package MelnoVio;

import java.util.TimerTask;

final class LoadingRepaintTask extends TimerTask
{
    private LoadingCanvas loading;
    
    public LoadingRepaintTask(LoadingCanvas l)
    {
    	loading = l;
    }
    
    /**
     * Each paint advances the loading stages; stage 11 opens the menu.
     */
    public final void run()
    {
    	loading.mypaint();
    }
}
