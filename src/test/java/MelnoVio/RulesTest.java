/*
 * Checks three helpers on a started phone: wrapping help text into rows, scaling a picture with
 * its alpha, and reading a record never written.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RulesTest {

	@Before
	public void startPhone() {
		Phone.start();
	}

	@Test
	public void textRowsWrapByWidthAndBreakAtMarks() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// A width of exactly two words fits both of them, so the third goes to a row of its own.
		assertArrayEquals(new String[] {"aaaa bbbb", "cccc"},
				HelpScreen.getTextRows("aaaa bbbb cccc", font, font.stringWidth("aaaa bbbb")));
		// A word wider than the panel still gets a row to itself rather than being split.
		assertArrayEquals(new String[] {"widerthanthepanel", "dd"}, HelpScreen.getTextRows("widerthanthepanel dd", font, 10));
		// the last piece before a mark joins the word before it, as the help text's "ico n." does
		assertArrayEquals(new String[] {"app icon.", "next line"}, HelpScreen.getTextRows("app ico n. !next line", font, 1000));
		// Empty text gives no rows at all.
		assertEquals(0, HelpScreen.getTextRows("", font, 100).length);
	}

	@Test
	public void scaledPictureKeepsItsColourAndTransparency() {
		int blue = 0xFF3060C0;
		// A 2x2 picture with a blue left column and a transparent right one, scaled up to 8x6.
		Image source = Image.createRGBImage(new int[] {blue, 0, blue, 0}, 2, 2, true);
		Image scaled = LoadingCanvas.scaleImage(source, 8, 6);
		assertEquals(8, scaled.getWidth());
		assertEquals(6, scaled.getHeight());
		int[] row = new int[8];
		scaled.getRGB(row, 0, 8, 0, 3, 8, 1);
		assertEquals(blue, row[0]);
		// The far right of the middle row stays fully transparent.
		assertEquals(0, row[7] >>> 24);
		assertEquals(blue & 0xFFFFFF, row[3] & 0xFFFFFF); // a blended edge keeps the colour
		assertTrue((row[3] >>> 24) > 0 && (row[3] >>> 24) < 0xFF);
	}

	@Test
	public void nothingStoredReadsAsEmpty() {
		assertEquals("", rms_counter.Get("NeverStored"));
	}
}
