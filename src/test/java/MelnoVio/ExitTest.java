/*
 * Walks the menu to Exit by keys and checks the exit ad that follows: it offers Click and Exit but
 * not Skip, and its Exit ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitShowsTheExitAdWithClickAndExitThenEnds() {
		ApplicationMidlet midlet = Phone.start();
		midlet.showMenu();
		Phone.await("the menu", 3000, () -> Phone.current() instanceof MenuCanvas);
		MenuCanvas menu = (MenuCanvas) Phone.current();
		// A fresh menu selects Start, so four presses down land on Exit.
		for (int i = 0; i < 4; i++) {
			menu.keyPressed(Constants.DOWN_KEY);
		}
		menu.keyPressed(Constants.OK_KEY);
		Phone.await("the exit ad", 5000, () -> Phone.command(Phone.current(), "Exit") != null);
		WrapperAd ad = (WrapperAd) Phone.current();
		assertNotNull(Phone.command(ad, "Click"));
		assertNull(Phone.command(ad, "Skip"));

		ad.commandAction(Phone.command(ad, "Exit"), ad);
		Phone.await("the MIDlet to end", 3000, Phone::ended);
	}
}
