package MelnoVio;

import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Display;

import org.junit.Test;

/**
 * Started from a JAD without App-ID, so the ad library answers every request with an error.
 */
public class AdErrorTest {

	@Test
	public void adErrorGoesOnToLoadingOnOpeningAndEndsTheMidletOnExit() {
		ApplicationMidlet midlet = Phone.start("src/test/resources/NoAppId.jad");
		assertNull(ApplicationMidlet.appId);
		Phone.await("the loading screen", 3000, () -> Phone.current() instanceof LoadingCanvas);

		midlet.showMenu();
		Phone.await("the menu", 3000, () -> Phone.current() instanceof MenuCanvas);
		MenuCanvas menu = (MenuCanvas) Phone.current();
		// the tap comes through the phone's events, which stop when the MIDlet ends
		Display.getDisplay(midlet).callSerially(() -> menu.pointerPressed(120, 250)); // Exit
		Phone.await("the MIDlet to end", 3000, Phone::ended);
	}
}
