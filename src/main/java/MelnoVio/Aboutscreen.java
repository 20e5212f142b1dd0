/*
 * Draws an about page and lets the user pick among up to three link targets: the top ad (index 0),
 * the privacy-policy line (index 1) and the bottom ad (index 2). Text rows stack down from below
 * the top ad image and rise as menuCanvas.scrollOffset grows, while the privacy line and the
 * highlight bars near the bottom move down by it. Keys move the selection and OK opens the chosen
 * URL through platformRequest. Taps either trigger OK with the current selection or return to the
 * menu state.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

	public MenuCanvas menuCanvas;
	int screenH= Constants.CANVAS_HEIGHT;
	private int screenW = Constants.CANVAS_WIDTH;
	Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Starts on the privacy-policy line; index 0 is the top ad and baseIndex + 1 is the bottom ad.
	 */
	int selectedIndex = 1;
	private int baseIndex = 1;
	private int minIndex;
	private int maxIndex;
	/**
	 * Flag 0 enables the top-ad slot and flag 1 enables the bottom-ad slot; with both true, the
	 * selection ranges over 0..2.
	 */
	private boolean[] enabledFlags = { true, true };

	public Aboutscreen(MenuCanvas gc) {
		this.menuCanvas = gc;

		// The bounds are fixed once here, so changing enabledFlags later has no effect on
		// navigation.
		if (enabledFlags[0])
			minIndex = 0;
		else
			minIndex = 1;

		if (enabledFlags[1])
			maxIndex = baseIndex + 1;
		else
			maxIndex = baseIndex;
	}

	final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		
		g.setFont(font);
		// Row k is drawn at topAdHeight + 5 + k*(fontHeight + 5) - scrollOffset; with an ad height
		// of 40, a font height of 12 and no scroll, the rows land at 45, 62, 79, 96 and 113.
		g.drawString("Rainbow", screenW / 2, MenuCanvas.topAdImage
				.getHeight() + 5 - menuCanvas.scrollOffset, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Land", screenW / 2, MenuCanvas.topAdImage
				.getHeight() + 5 + font.getHeight() + 5 - menuCanvas.scrollOffset, Graphics.TOP|Graphics.HCENTER);
		
		g.drawString("Version: 1.0.0", screenW / 2, MenuCanvas.topAdImage
				.getHeight() + 5 + ((font.getHeight() + 5)*2) - menuCanvas.scrollOffset, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Developed By:", screenW / 2, MenuCanvas.topAdImage
				.getHeight() + 5 + ((font.getHeight() + 5)*3) - menuCanvas.scrollOffset, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Example Games", screenW / 2, MenuCanvas.topAdImage
				.getHeight() + 5 + ((font.getHeight() + 5)*4) - menuCanvas.scrollOffset, Graphics.TOP|Graphics.HCENTER);
		

		g.setColor(255, 255, 255);
		// Sits one row above the bottom-ad band, whose height is taken from the top ad image.
		g.drawString("Read Privacy policy", screenW / 2, screenH
				- MenuCanvas.topAdImage.getHeight() - (font.getHeight() + 5)
				+ menuCanvas.scrollOffset, Graphics.TOP|Graphics.HCENTER);

		// Anchored so the back image's bottom-right corner meets the screen corner.
		g.drawImage(LoadingCanvas.back, screenW
				- LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);

		// Draws a 2-pixel yellow bar under the top ad or above the bottom band, otherwise an
		// underline as wide as the privacy text in the white set above; any exception is dropped
		// so paint still returns.
		try {
			if (MenuCanvas.topAdImage != null && selectedIndex == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, MenuCanvas.topAdImage.getHeight()
						- menuCanvas.scrollOffset, screenW, 2);
			} else if (MenuCanvas.bottomAdImage != null
					&& selectedIndex == baseIndex + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH
						- MenuCanvas.topAdImage.getHeight() - 2
						+ menuCanvas.scrollOffset, screenW, 2);
			} else
				g.fillRect(
						screenW
								/ 2
								- font.stringWidth("Read Privacy policy")
								/ 2,
						screenH - MenuCanvas.topAdImage.getHeight() - 5
								+ menuCanvas.scrollOffset, font.stringWidth("Read Privacy policy"),
						2);
		} catch (Exception e) {
		}
	}

	protected final void handleKeyPress(int keyCode) {

		switch (keyCode) {
		// Going past maxIndex wraps to minIndex.
		case Constants.DOWN_KEY: 
			selectedIndex += 1;
			 if (selectedIndex > maxIndex)
				selectedIndex = minIndex;
			break;

		case Constants.UP_KEY: 
			// Going below minIndex wraps to maxIndex, so 0 goes to 2.
			selectedIndex -= 1;
			 if (selectedIndex < minIndex)
				selectedIndex = maxIndex;
			break;

		case Constants.RIGHT_SOFT_KEY: 
			MenuCanvas.currentState = MenuCanvas.STATE_MENU;
			break;

		case Constants.LEFT_SOFT_KEY: 
			break;

		case Constants.OK_KEY: 
			// Each branch opens one URL; a failed request only prints a message and leaves the
			// state unchanged.
			if (selectedIndex == 0) {
				try {
					menuCanvas.midlet.platformRequest(MenuCanvas.topAdUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			} else if (selectedIndex == 1) {
				try {
					menuCanvas.midlet.platformRequest(Constants.HyperLink);
				} catch (Exception e) {
					System.out.println("Add");
				}
			} else if (selectedIndex == baseIndex + 1) {
				try {
					menuCanvas.midlet.platformRequest(MenuCanvas.bottomAdUrl);

				} catch (Exception e) {
					System.out.println("Add");
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The tests are ordered, so a tap is handled by the first region it matches; ad and privacy
	 * taps run OK on whatever is selected instead of changing the selection.
	 */
	protected final void handlePointerPress(int x, int y) {
		// Together these two rectangles cover the bottom band except the back image's rectangle.
		if ((x > 0 && x < screenW && y > screenH
				- MenuCanvas.topAdImage.getHeight() && y < screenH
				- LoadingCanvas.back.getHeight())
				|| (x > 0 && x < screenW
						- LoadingCanvas.back.getWidth() && y > screenH
						- MenuCanvas.topAdImage.getHeight() && y < screenH)) {
			this.handleKeyPress(Constants.OK_KEY);
			return;
		} else if (y >= screenH - MenuCanvas.topAdImage.getHeight()
				- (font.getHeight() + 5)
				&& y < screenH
						- MenuCanvas.topAdImage.getHeight()) {

			this.handleKeyPress(Constants.OK_KEY);
			return;

		} else if (x > 0 && x < screenW && y > 0
				&& y < MenuCanvas.topAdImage.getHeight()) {
			// This is the top ad band; unlike painting, this test ignores scrollOffset.
			this.handleKeyPress(Constants.OK_KEY);
			return;
		} else if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH
						- LoadingCanvas.back.getHeight()) {
			// The back corner only reaches this point because the first test excludes it.
			MenuCanvas.currentState = MenuCanvas.STATE_MENU;
		}
	}
}
