package MelnoVio;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Test helper: runs the MIDlet once per test JVM in MicroEmulator's headless mode, as the phone
 * does, and records the links the game hands to platformRequest.
 */
final class Phone {

	static final Vector links = new Vector();
	private static final String REQUEST = "MIDlet requests that the device handle the following URL: ";

	static ApplicationMidlet start() {
		return start("RainbowLand.jad");
	}

	static synchronized ApplicationMidlet start(String jad) {
		if (ApplicationMidlet.instance == null) {
			Message.addListener(new MessageListener() {
				public void showMessage(int level, String title, String text, Throwable t) {
					if (text != null && text.startsWith(REQUEST)) {
						links.addElement(text.substring(REQUEST.length()));
					}
				}
			});
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320",
					"--propertiesjad", jad, "MelnoVio.ApplicationMidlet"});
			await("the MIDlet", 10000, () -> current() != null);
		}
		return ApplicationMidlet.instance;
	}

	/** Starts the MIDlet and waits for its opening ad with Skip. */
	static WrapperAd openingAd() {
		start();
		await("the opening ad", 5000, () -> command(current(), "Skip") != null);
		return (WrapperAd) current();
	}

	static Displayable current() {
		return ApplicationMidlet.instance == null ? null : Display.getDisplay(ApplicationMidlet.instance).getCurrent();
	}

	static boolean ended() {
		return MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.instance;
	}

	static void await(String what, long ms, BooleanSupplier done) {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("waited " + ms + " ms for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the phone has handled its queued events, such as a setCurrent's hide and show. */
	static void settle() {
		final boolean[] done = new boolean[1];
		Display.getDisplay(ApplicationMidlet.instance).callSerially(() -> done[0] = true);
		await("the phone's events", 3000, () -> done[0]);
	}

	/** Paints the canvas onto an off-screen 240x320 image, as the screen would show it. */
	static Image paint(Consumer<Graphics> canvas) {
		Image image = Image.createImage(240, 320);
		canvas.accept(image.getGraphics());
		return image;
	}

	/** Waits for the phone to hand this link to the browser. */
	static void awaitLink(final String link) {
		await("a request for " + link, 3000, () -> links.contains(link));
		links.removeAllElements();
	}

	/** The command with this label that the displayable shows, as its soft key offers it. */
	static Command command(Displayable d, String label) {
		try {
			Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
			getCommands.setAccessible(true);
			Vector commands = (Vector) getCommands.invoke(d);
			for (int i = 0; i < commands.size(); i++) {
				if (((Command) commands.elementAt(i)).getLabel().equals(label)) {
					return (Command) commands.elementAt(i);
				}
			}
			return null;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Counts the pixels in the area whose red, green and blue each lie between those of low and
	 * high: a range takes in the smoothed edges of letters.
	 */
	static int countIn(Image image, int x, int y, int width, int height, int low, int high) {
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, x, y, width, height);
		int count = 0;
		for (int i = 0; i < rgb.length; i++) {
			boolean inside = true;
			for (int shift = 0; shift < 24; shift += 8) {
				int channel = rgb[i] >> shift & 0xFF;
				inside &= channel >= (low >> shift & 0xFF) && channel <= (high >> shift & 0xFF);
			}
			if (inside) {
				count++;
			}
		}
		return count;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
