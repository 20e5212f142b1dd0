/*
 * Stand-in for the ad network library's request class, written from this game's callers
 * (WrapperAd, MenuCanvas). No ad service is rebuilt: it answers on a new thread, as a network
 * call would, with a blank grey placeholder picture and a link on this machine, or with an error
 * when the game has no app id.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData
{
	/** The code handed to adsReceivedError when there is no app id to ask with. */
	private static final int NO_APP_ID = 1;
	/** Height of a banner, the height of the game's own placeholder banner. */
	private static final int BANNER_HEIGHT = 50;

	private String appId;
	private int width;
	private int height;
	private AddsResponce listener;

	public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener, String store, String fullScreen)
	{
		this.appId = appId;
		this.width = width;
		this.height = "true".equals(fullScreen) ? height : BANNER_HEIGHT;
		this.listener = listener;
	}

	public void getAdsBannerInThread()
	{
		new Thread()
		{
			public void run()
			{
				if (appId == null || appId.length() == 0)
				{
					listener.adsReceivedError(NO_APP_ID);
					return;
				}
				Image picture = Image.createImage(width, height);
				Graphics g = picture.getGraphics();
				g.setColor(0xC0C0C0);
				g.fillRect(0, 0, width, height);
				Vector ads = new Vector();
				ads.addElement(picture);
				ads.addElement("http://localhost/ads/" + appId);
				listener.adsReceived(ads);
			}
		}.start();
	}
}
