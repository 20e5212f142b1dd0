package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class PauseResumeTest {

	@Test
	public void startAppAfterPauseReturnsToTheScreenInUse() {
		ApplicationMidlet midlet = Phone.openingAd().midlet;
		pauseAndResume(midlet);
		Phone.await("the ad again", 3000, () -> Phone.current() instanceof WrapperAd);

		midlet.showMenu();
		Phone.await("the menu", 3000, () -> Phone.current() instanceof MenuCanvas);
		pauseAndResume(midlet);
		Phone.await("the menu again", 3000, () -> Phone.current() instanceof MenuCanvas);

		midlet.startGame();
		Phone.await("the game", 3000, () -> Phone.current() instanceof GameCanvas);
		Phone.settle();
		((GameCanvas) Phone.current()).keyPressed(Constants.OK_KEY);
		GameCanvas.score = 42;
		pauseAndResume(midlet);
		Phone.await("the game again", 3000, () -> Phone.current() instanceof GameCanvas);
		assertEquals(42, GameCanvas.score);
		assertTrue(GameCanvas.gameStarted);
	}

	/** The phone pauses the game and shows a screen of its own, then starts the game again. */
	private static void pauseAndResume(ApplicationMidlet midlet) {
		midlet.pauseApp();
		Display.getDisplay(midlet).setCurrent(new Form("Phone"));
		Phone.await("the phone's screen", 3000, () -> Phone.current() instanceof Form);
		midlet.startApp();
	}
}
