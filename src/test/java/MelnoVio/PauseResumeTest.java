/*
 * Pauses and resumes the MIDlet on the opening ad, the menu and a running game, checking that each
 * comes back as it was left. For the ad, an ad request whose answers are dropped is swapped in, so
 * the resumed ad stays on its loading view without commands.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class PauseResumeTest {

	@Test
	public void startAppAfterPauseReturnsToTheScreenInUse() {
		WrapperAd ad = Phone.openingAd();
		ApplicationMidlet midlet = ad.midlet;
		ad.getAds = new GetAddsData(midlet, ApplicationMidlet.appId, 240, 320, new AddsResponce() { // the next ad is slow
			public void adsReceived(Vector ads) {
			}

			public void adsReceivedError(int code) {
			}
		}, Constants.AppStore, "true");
		pauseAndResume(midlet);
		Phone.await("the ad again", 3000, () -> Phone.current() instanceof WrapperAd);
		// until the new ad comes: the loading text, and none of the old ad's commands
		assertNull(Phone.command(ad, "Click"));
		assertNull(Phone.command(ad, "Skip"));
		// A black centre pixel is where the ad's picture would otherwise stand.
		assertEquals(0, Phone.pixel(Phone.paint(ad::paint), ad.getWidth() / 2, ad.getHeight() / 2 - 10));
		// Stops the ad's timer so that it cannot move on to loading while the menu is being
		// tested.
		ad.stopTimer();

		midlet.showMenu();
		Phone.await("the menu", 3000, () -> Phone.current() instanceof MenuCanvas);
		pauseAndResume(midlet);
		Phone.await("the menu again", 3000, () -> Phone.current() instanceof MenuCanvas);

		midlet.startGame();
		Phone.await("the game", 3000, () -> Phone.current() instanceof GameCanvas);
		Phone.settle();
		((GameCanvas) Phone.current()).keyPressed(Constants.OK_KEY);
		// A set score and the started flag must both survive the pause, so the round is not begun
		// again.
		GameCanvas.score = 42;
		pauseAndResume(midlet);
		Phone.await("the game again", 3000, () -> Phone.current() instanceof GameCanvas);
		assertEquals(42, GameCanvas.score);
		assertTrue(GameCanvas.gameStarted);
	}

	/** The phone pauses the game and shows a screen of its own, then starts the game again. */
	private static void pauseAndResume(ApplicationMidlet midlet) {
		midlet.pauseApp();
		// Another screen in between makes startApp's return visible as a change of the current
		// screen.
		Display.getDisplay(midlet).setCurrent(new Form("Phone"));
		Phone.await("the phone's screen", 3000, () -> Phone.current() instanceof Form);
		midlet.startApp();
	}
}
