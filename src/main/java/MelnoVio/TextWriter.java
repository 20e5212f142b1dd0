package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Writes a line of text one letter per cell, in the colour the caller set.
 */
public class TextWriter {

	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/**
	 * Centres the text on x with its top at y. A cell is cellWidth wide, widened to the font's
	 * widest letter so that letters never overlap; cellHeight is the line's height, at least the
	 * font's.
	 */
	public void paint(Graphics g, String text, int x, int y, int cellWidth, int cellHeight) {
		int cell = Math.max(cellWidth, font.charWidth('W'));
		int top = y + (Math.max(cellHeight, font.getHeight()) - font.getHeight()) / 2;
		int left = x - (cell * text.length()) / 2;
		g.setFont(font);
		for (int i = 0; i < text.length(); i++) {
			g.drawChar(text.charAt(i), left + i * cell + cell / 2, top, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
