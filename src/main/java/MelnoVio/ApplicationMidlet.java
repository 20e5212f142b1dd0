/*
 * Builds every screen once at startup and switches the Display among them. The static ScreenNo
 * records the current screen (0 for the ad/loading stage, 1 for the menu, 2 for the game), so
 * startApp and resumeScreen can return to it. The static instance and appId expose the running
 * MIDlet and its App-ID property to other classes.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

			   // the entry point into the game
			   private WrapperAd adWrapper;
			   private LoadingCanvas loadingCanvas;
			   private MenuCanvas menuCanvas;
			   private GameCanvas gameCanvas;
			   /**
			    * Filled from the App-ID property in the constructor; Constants.MLID copies
			    * whatever value it holds when Constants is first initialised.
			    */
			   static String appId = "";
			   public static int ScreenNo;
			   public static ApplicationMidlet instance;

			  

			  public ApplicationMidlet() {
				   // instance is set before the screens are built, so their constructors can reach
				   // this MIDlet through it.
				   ScreenNo = 0;
				   instance = this;
				   appId = this.getAppProperty("App-ID");
				   adWrapper = new WrapperAd(this);
				   loadingCanvas = new LoadingCanvas(this);
				   menuCanvas = new MenuCanvas(this);
				   gameCanvas = new GameCanvas(this);
			   }

			   public void constructorMainApp() {
			   }

			   protected void destroyApp(boolean unconditional) {
			   }

			   public void iOpenUrl(String locationUrl) {
				   System.out.println("oepn URL" + locationUrl);
				  try {
					// platformRequest failures are silently ignored.
					this.platformRequest(locationUrl);
				} catch (Exception e) {
				}
			   }

			   final void quit() {
				   destroyApp(false);
				   notifyDestroyed();
			   }

			   protected void pauseApp() {
			   }

			   final void showMenu() {
				   ScreenNo = 1;
				   Display.getDisplay(this).setCurrent(menuCanvas);
			   }
			   
			   /**
			    * A fresh start resets game values first, while resumeGame shows the game canvas as
			    * it was left.
			    */
			   final void startGame() {
				   ScreenNo = 2;
				   gameCanvas.SetIninitalValues();
				   Display.getDisplay(this).setCurrent(gameCanvas);
			   }
			   
			   private void resumeGame() {
				   Display.getDisplay(this).setCurrent(gameCanvas);
			   }

			  protected final void resumeScreen() {
				   if (ScreenNo == 1) {
					   showMenu();
				   } else if (ScreenNo == 2) {
					   resumeGame();
				   } else {
					   Display.getDisplay(this).setCurrent(loadingCanvas);
				   }

			   }

			    /**
			     * Runs on first launch and again after each pause; only ScreenNo 0 shows the ad
			     * form.
			     */
			    public void startApp() {
				   if (ScreenNo == 0) {
					   Display.getDisplay(this).setCurrent(adWrapper);
					   adWrapper.AdsForm(true);
				   } else if (ScreenNo == 1) {
					   showMenu();
				   } else if (ScreenNo == 2) {
					   resumeGame();
				   }

			   }


}
