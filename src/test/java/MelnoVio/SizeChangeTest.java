/*
 * Turns the screen to 320x240 on the loading screen, the menu and the game, and checks that each
 * shows a warning and holds still until 240x320 is back.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SizeChangeTest {

	@Test
	public void otherSizeHoldsScreensUntilTheStartSizeIsBack() {
		ApplicationMidlet midlet = Phone.openingAd().midlet;
		midlet.resumeScreen();
		Phone.await("the loading screen", 3000, () -> Phone.current() instanceof LoadingCanvas);
		Phone.settle();
		LoadingCanvas loading = (LoadingCanvas) Phone.current();
		loading.sizeChanged(320, 240);
		// Twelve paints pass the eleven stages that would open the menu, yet the warning stays and
		// loading does not move on.
		for (int i = 0; i < 12; i++) {
			Image screen = Phone.paint(loading::paint);
			assertTrue(Phone.countIn(screen, 100, 120, 120, 14, 0, 0x3F3F3F) > 0); // SIZE NOT SUPORTED.
		}
		assertTrue(Phone.current() instanceof LoadingCanvas);
		loading.sizeChanged(240, 320);
		Phone.await("the menu", 10000, () -> Phone.current() instanceof MenuCanvas);

		MenuCanvas menu = (MenuCanvas) Phone.current();
		menu.sizeChanged(320, 240);
		// The corner turns dark grey while the size is wrong.
		assertEquals(0x191919, Phone.pixel(Phone.paint(menu::paint), 2, 2));
		// A tap on Start is ignored until the size is right again.
		menu.pointerPressed(120, 70); // Start
		Phone.settle();
		assertTrue(Phone.current() instanceof MenuCanvas);
		menu.sizeChanged(240, 320);
		menu.pointerPressed(120, 70);
		Phone.await("the game", 3000, () -> Phone.current() instanceof GameCanvas);
		Phone.settle();

		GameCanvas game = (GameCanvas) Phone.current();
		game.sizeChanged(320, 240);
		assertTrue(Phone.countIn(Phone.paint(game::paint), 0, 55, 240, 12, 0xE0E0E0, 0xFFFFFF) > 0); // white warning
		// OK does not start play while the warning shows.
		game.keyPressed(Constants.OK_KEY);
		assertFalse(GameCanvas.gameStarted);
		game.sizeChanged(240, 320);
		game.keyPressed(Constants.OK_KEY);
		assertTrue(GameCanvas.gameStarted);
	}
}
