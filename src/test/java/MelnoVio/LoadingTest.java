/*
 * Follows the loading screen from the opening ad to the menu, painting it off screen and reading
 * its pixels.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LoadingTest {

	/**
	 * Phone.pixel drops the alpha byte, so white is compared as plain RGB.
	 */
	private static final int WHITE = 0xFFFFFF;

	@Test
	public void loadingDrawsLogoGrowingBarAndSiteLineThenMainPictureThenMenu() {
		ApplicationMidlet midlet = Phone.openingAd().midlet;
		// Moves on from the opening ad; the test then waits for the loading screen to be shown.
		midlet.resumeScreen();
		Phone.await("the loading screen", 3000, () -> Phone.current() instanceof LoadingCanvas);
		LoadingCanvas loading = (LoadingCanvas) Phone.current();

		// Two paints in a row give two stages, so the bar's red can be compared between them.
		Image first = Phone.paint(loading::paint);
		Image second = Phone.paint(loading::paint);
		assertEquals(WHITE, Phone.pixel(second, 2, 2));
		assertNotEquals(WHITE, Phone.pixel(second, 120, 90)); // logo
		assertTrue(red(second, 71, 241, 100, 3) > red(first, 71, 241, 100, 3)); // the bar grows
		assertTrue(red(second, 0, 250, 240, 14) > 0); // the site line, in the red set for it

		// A corner that is no longer white marks the main picture over the white loading page.
		Phone.await("the main picture", 5000, () -> Phone.pixel(Phone.paint(loading::paint), 2, 2) != WHITE);
		Phone.await("the menu", 10000, () -> Phone.current() instanceof MenuCanvas);
	}

	/** Red pixels, counting the red edges of smoothed letters. */
	private static int red(Image image, int x, int y, int width, int height) {
		return Phone.countIn(image, x, y, width, height, 0xC00000, 0xFF7F7F);
	}
}
