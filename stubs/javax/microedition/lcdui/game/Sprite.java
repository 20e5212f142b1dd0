/*
 * Replacement for MicroEmulator 2.0.4's javax.microedition.lcdui.game.Sprite, written from this
 * game's calls. The emulator's own class finds a frame's place in the image by the number of
 * rows instead of columns in a pixel-level collision, so it throws for every frame after 0 of a
 * sprite whose frames stand side by side, and its timer then drops the game loop. This class
 * comes first on the class path and so wins over microemu-midp's. It keeps the sprite's top-left
 * corner at its position under every transform.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer
{
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;

	private Image image;
	private int[] pixels;
	private int frameWidth;
	private int frameHeight;
	private int columns;
	private int frame;
	private int transform = TRANS_NONE;

	/**
	 * Frames are laid out left to right, then top to bottom.
	 */
	public Sprite(Image image, int frameWidth, int frameHeight)
	{
		super(0, 0, frameWidth, frameHeight, true);
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		columns = image.getWidth() / frameWidth;
		pixels = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
	}

	public void setFrame(int frame)
	{
		this.frame = frame;
	}

	/**
	 * The transforms from TRANS_MIRROR_ROT270 up turn the frame a quarter, so width and height
	 * swap.
	 */
	public void setTransform(int transform)
	{
		this.transform = transform;
		if (transform >= TRANS_MIRROR_ROT270)
		{
			setSize(frameHeight, frameWidth);
		}
		else
		{
			setSize(frameWidth, frameHeight);
		}
	}

	public final void paint(Graphics g)
	{
		if (isVisible())
		{
			g.drawRegion(image, (frame % columns) * frameWidth, (frame / columns) * frameHeight, frameWidth,
					frameHeight, transform, getX(), getY(), Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * False unless both are visible and their bounds overlap; with pixelLevel, true only where
	 * both current frames, as transformed, have a pixel that is not fully transparent.
	 */
	public final boolean collidesWith(Sprite s, boolean pixelLevel)
	{
		if (!isVisible() || !s.isVisible())
		{
			return false;
		}
		int left = Math.max(getX(), s.getX());
		int top = Math.max(getY(), s.getY());
		int right = Math.min(getX() + getWidth(), s.getX() + s.getWidth());
		int bottom = Math.min(getY() + getHeight(), s.getY() + s.getHeight());
		if (left >= right || top >= bottom)
		{
			return false;
		}
		if (!pixelLevel)
		{
			return true;
		}
		for (int y = top; y < bottom; y++)
		{
			for (int x = left; x < right; x++)
			{
				if (isOpaque(x - getX(), y - getY()) && s.isOpaque(x - s.getX(), y - s.getY()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Whether the pixel at (x, y) of the transformed current frame is not fully transparent.
	 */
	private boolean isOpaque(int x, int y)
	{
		int w = frameWidth - 1;
		int h = frameHeight - 1;
		int sx = x;
		int sy = y;
		switch (transform)
		{
			case TRANS_MIRROR_ROT180: sy = h - y; break;
			case TRANS_MIRROR: sx = w - x; break;
			case TRANS_ROT180: sx = w - x; sy = h - y; break;
			case TRANS_MIRROR_ROT270: sx = y; sy = x; break;
			case TRANS_ROT90: sx = y; sy = h - x; break;
			case TRANS_ROT270: sx = w - y; sy = x; break;
			case TRANS_MIRROR_ROT90: sx = w - y; sy = h - x; break;
		}
		sx += (frame % columns) * frameWidth;
		sy += (frame / columns) * frameHeight;
		return (pixels[sy * image.getWidth() + sx] >>> 24) != 0;
	}
}
