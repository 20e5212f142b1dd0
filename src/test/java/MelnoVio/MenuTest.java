/*
 * Drives the menu and its Help, About and Disclaimer pages by keys and taps, checking the static
 * page state and the links handed to the browser. Key moves pass through the two ad slots as well
 * as the five items and wrap round at both ends. The right soft key or a release on the back icon
 * leaves a page, and a separate test lets both banners fall back to the placeholder until the ad
 * library answers.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The main menu and its pages. Items are tapped where the menu draws them on a 240x320 screen:
 * Start 50-90, Disclaimer 95-135, Help 140-180, About 185-225, Exit 230-270, ad banners above
 * and below; the back icon is in the bottom right corner.
 */
public class MenuTest {

	// MenuCanvas's states of its pages
	private static final int HELP = 2;
	private static final int ABOUT = 3;
	private static final int DISCLAIMER = 4;

	private MenuCanvas menu;

	@Before
	public void showMenu() {
		Phone.start().showMenu();
		Phone.await("the menu", 3000, () -> Phone.current() instanceof MenuCanvas);
		menu = (MenuCanvas) Phone.current();
		// currentState is static, so this checks that showMenu leaves it on the menu whatever page
		// an earlier test opened.
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);
	}

	@Test
	public void keysMoveAndWrapThroughTheAdSlotsAndTapsOpen() {
		menu.pointerPressed(120, 115);
		assertEquals(DISCLAIMER, MenuCanvas.currentState);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);

		// Back on the menu the selection is still Disclaimer, so two moves up pass Start and reach
		// the top ad slot.
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(MenuCanvas.topAdUrl);
		// One more move up wraps round to the bottom ad slot.
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(MenuCanvas.bottomAdUrl);
		// From the bottom slot, down wraps to the top ad, then goes on through Start and
		// Disclaimer to Help.
		for (int i = 0; i < 4; i++) {
			menu.keyPressed(Constants.DOWN_KEY);
		}
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(HELP, MenuCanvas.currentState);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);

		// A tap on the top banner opens its link without leaving the menu page.
		menu.pointerPressed(120, 20);
		Phone.awaitLink(MenuCanvas.topAdUrl);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);
	}

	@Test
	public void bannersFallBackToThePlaceholderAndAreAskedForAgain() {
		// With both banners cleared the menu falls back to the placeholder image, whose link is
		// the site checked below.
		MenuCanvas.topAdImage = null;
		MenuCanvas.bottomAdImage = null;
		Phone.await("the placeholder banners", 7000, () -> MenuCanvas.topAdImage == MenuCanvas.tempImg
				&& MenuCanvas.bottomAdImage == MenuCanvas.tempImg);
		assertEquals("http://www.studio.example/", MenuCanvas.topAdUrl);

		// The banners are asked for again; once the ad library answers, both slots share one image
		// and the top link is no longer the placeholder's.
		Phone.await("banners from the ad library", 20000, () -> MenuCanvas.topAdImage != MenuCanvas.tempImg);
		assertSame(MenuCanvas.topAdImage, MenuCanvas.bottomAdImage);
		assertNotEquals("http://www.studio.example/", MenuCanvas.topAdUrl);
	}

	@Test
	public void disclaimerShowsItsTextAndBackReturns() {
		menu.pointerPressed(120, 115);
		assertEquals(DISCLAIMER, MenuCanvas.currentState);
		assertTrue(whiteTextUnderTheTopAd());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);

		// The back icon answers to the release of a tap, not the press.
		menu.pointerPressed(120, 115);
		menu.pointerReleased(235, 315);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);
	}

	@Test
	public void helpShowsItsTextOpensTheBottomAdAndReturns() {
		menu.pointerPressed(120, 160);
		assertEquals(HELP, MenuCanvas.currentState);
		assertTrue(whiteTextUnderTheTopAd());
		// OK on the Help page opens the bottom ad's link.
		menu.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(MenuCanvas.bottomAdUrl);
		menu.pointerReleased(120, 20);
		Phone.awaitLink(MenuCanvas.bottomAdUrl);
		menu.pointerReleased(235, 315);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);

		menu.pointerPressed(120, 160);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);
	}

	@Test
	public void aboutMovesOverAdsAndPrivacyLinkWrappingAndReturns() {
		menu.pointerPressed(120, 205);
		assertEquals(ABOUT, MenuCanvas.currentState);
		assertTrue(whiteTextUnderTheTopAd());
		menu.keyPressed(Constants.OK_KEY); // it opens on the privacy row
		Phone.awaitLink(Constants.HyperLink);
		// Down moves from the privacy row to the bottom ad, and down again wraps round to the top
		// ad.
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(MenuCanvas.bottomAdUrl);
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(MenuCanvas.topAdUrl);
		// Two moves up go from the top ad back past the bottom ad to the privacy row.
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(Constants.HyperLink);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);

		menu.pointerPressed(120, 205);
		menu.pointerReleased(235, 315);
		assertEquals(MenuCanvas.STATE_MENU, MenuCanvas.currentState);
	}

	private boolean whiteTextUnderTheTopAd() {
		// Counts near-white pixels in the band just below the top banner, where a page's text
		// begins.
		return Phone.countIn(Phone.paint(menu::paint), 0, 55, 240, 25, 0xE0E0E0, 0xFFFFFF) > 0;
	}
}
