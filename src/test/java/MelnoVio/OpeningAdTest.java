/*
 * Checks the opening ad: a picture on black, Click and Skip but no Exit, Click handing the ad link
 * to the browser and Skip going on to loading.
 */
package MelnoVio;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OpeningAdTest {

	@Test
	public void adShowsWithClickAndSkipThenGoesOnToLoading() {
		WrapperAd ad = Phone.openingAd();
		assertNull(Phone.command(ad, "Exit"));
		// the ad's picture stands where the loading text was, on black
		assertNotEquals(0, Phone.pixel(Phone.paint(ad::paint), ad.getWidth() / 2, ad.getHeight() / 2 - 10));

		ad.commandAction(Phone.command(ad, "Click"), ad);
		// The link ends with the App-ID read from the JAD, so it must not be null.
		Phone.awaitLink("http://localhost/ads/" + ApplicationMidlet.appId);
		assertNotNull(ApplicationMidlet.appId);

		ad.commandAction(Phone.command(ad, "Skip"), ad);
		Phone.await("the loading screen", 3000, () -> Phone.current() instanceof LoadingCanvas);
	}
}
