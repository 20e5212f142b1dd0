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
		setSize(width(transform), height(transform));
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
	 * both current frames, as transformed, have a pixel that is not fully transparent. Each
	 * sprite's position, frame and transform are read once, as other threads move them meanwhile.
	 */
	public final boolean collidesWith(Sprite s, boolean pixelLevel)
	{
		if (!isVisible() || !s.isVisible())
		{
			return false;
		}
		int x1 = getX(), y1 = getY(), frame1 = frame, transform1 = transform;
		int x2 = s.getX(), y2 = s.getY(), frame2 = s.frame, transform2 = s.transform;
		int left = Math.max(x1, x2);
		int top = Math.max(y1, y2);
		int right = Math.min(x1 + width(transform1), x2 + s.width(transform2));
		int bottom = Math.min(y1 + height(transform1), y2 + s.height(transform2));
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
				if (isOpaque(x - x1, y - y1, frame1, transform1) && s.isOpaque(x - x2, y - y2, frame2, transform2))
				{
					return true;
				}
			}
		}
		return false;
	}

	private int width(int transform)
	{
		return transform >= TRANS_MIRROR_ROT270 ? frameHeight : frameWidth;
	}

	private int height(int transform)
	{
		return transform >= TRANS_MIRROR_ROT270 ? frameWidth : frameHeight;
	}

	/**
	 * Whether the pixel at (x, y) of the given frame, as transformed, is not fully transparent.
	 */
	private boolean isOpaque(int x, int y, int frame, int transform)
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
