/*
 * Canvas that shows one fetched banner ad before returning to the app or quitting. AdsForm clears
 * the old ad, starts a 500 ms AdRefreshTask timer and asks the ad library to fetch in a thread;
 * until an answer comes, paint cycles the loading text by tickCount. The library answers through
 * adsReceived or adsReceivedError. An image brings Click plus Skip or Exit commands, while no
 * image, an error or the task's timeout resumes the app when skipEnabled is set and quits
 * otherwise. Each answer stops the timer.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements CommandListener,AddsResponce
{
	public GetAddsData getAds;
	
	private Image adImage=null;	
	private Command clickCommand;
	private Command exitCommand;
	private Command skipCommand;
	private String clickUrl;
	private String []loadingTexts = {"Loading Data.","Loading Data..","Loading Data..."};
	
	boolean skipEnabled = true;
	
	ApplicationMidlet midlet;
	/**
	 * Read at construction for the ad request; sizeChanged and AdsForm refresh them for painting.
	 */
	private int canvasWidth = getWidth();
	private int canvasHeight = getHeight();
	
	private Timer repaintTimer;
	private Font adFont =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public void sizeChanged(int w, int h)
	{
		canvasWidth = w;
		canvasHeight = h;
	}

	public WrapperAd(ApplicationMidlet midlet)
	{
		this.midlet = midlet;
		getAds=new GetAddsData(this.midlet,Constants.MLID,this.canvasWidth,this.canvasHeight,this,Constants.AppStore,"true");
	}
	
	/**
	 * Resetting tickCount restarts the timeout in AdRefreshTask for each showing. An earlier ad
	 * and its commands go until the new one comes.
	 */
	public void AdsForm(boolean skipEnabled)
	{
		tickCount = 0;
		adImage = null;
		try
		{
			// Any exception from removing the commands is ignored.
			removeCommand(clickCommand);
			removeCommand(skipCommand);
			removeCommand(exitCommand);
		}
		catch (Exception e) {}
		this.canvasWidth = getWidth();
		this.canvasHeight = getHeight();

		this.skipEnabled = skipEnabled;
		
		startTimer();
		getAds.getAdsBannerInThread();
	}

	/**
	 * Counted by AdRefreshTask; picks the loading text, e.g. tick 4 gives index 1, the two-dot
	 * text.
	 */
	int tickCount = 0;

	protected void paint(Graphics g)
	{
		// Colours swap by store value: white background and black text when Constants.AppStore
		// equals the value checked here, black and white otherwise.
		if (Constants.AppStore.equals("ovi"))
		{
                    g.setColor(255,255,255);
		}
		else
		{
                    g.setColor(0,0,0);
		}

		g.fillRect(0, 0, canvasWidth, canvasHeight);

		g.setFont(adFont);
		
		if (Constants.AppStore.equals("ovi"))
		{
                    g.setColor(0,0,0);
		}
		else
		{
                    g.setColor(255,255,255);
		}

		if(this.adImage!=null)
			g.drawImage(this.adImage, canvasWidth/2,canvasHeight/2,Graphics.VCENTER  |Graphics.HCENTER );
		else
			g.drawString(loadingTexts[tickCount%3], canvasWidth/2,canvasHeight/2,Graphics.TOP | Graphics.HCENTER );
	}
	
	public void startTimer()
	{
		// Only one timer runs at a time; stopTimer nulls it so the next AdsForm can start a new
		// one.
		if (repaintTimer == null)
		{
			repaintTimer = new Timer();
			repaintTimer.schedule(new AdRefreshTask(this), 500, 500);
		}
	}
	
	final void stopTimer()
	{
		if (repaintTimer != null)
		{
			repaintTimer.cancel();
			repaintTimer = null;
		}
	}			
	
	public void adsReceived(Vector v)
	{
		// Element 0 is the image and element 1 the click link.
		adImage=(Image) v.elementAt(0);
		clickUrl = (String) v.elementAt(1);
		if (adImage != null)
		{
			repaint();
			serviceRepaints();

			try
			{
				removeCommand(clickCommand);
				removeCommand(skipCommand);
				removeCommand(exitCommand);
			}
			catch (Exception e) {}

			clickCommand=new Command("Click",javax.microedition.lcdui.Command.OK,1);
			skipCommand=new Command("Skip",javax.microedition.lcdui.Command.CANCEL,2);
			exitCommand = new Command("Exit",javax.microedition.lcdui.Command.EXIT,3);
			if (skipEnabled)
			{
				addCommand(clickCommand);
				addCommand(skipCommand);
			}
			else
			{
				addCommand(clickCommand);
				addCommand(exitCommand);				
			}
			setCommandListener(this);
		}
		else
		{
			if (skipEnabled)
			{
				midlet.resumeScreen();
			}
			else
			{
				midlet.quit();
			}
		}
		// Stopping here ends the timeout count, so a shown ad stays until the user picks a
		// command.
		stopTimer();
	}

	public void adsReceivedError(int code)
	{
		if (skipEnabled)
		{
			midlet.resumeScreen();
		}
		else
		{
			midlet.quit();
		}
		stopTimer();
	}
	
	public void commandAction(Command c,Displayable d)
	{
		if(c==clickCommand)
		{
			try
			{
				midlet.platformRequest(this.clickUrl);
			}
			catch (ConnectionNotFoundException ex)
			{
				// If the link cannot be opened the trace is printed and the ad screen stays.
				ex.printStackTrace();
			}
		}
		
		if(c==skipCommand)
		{
			midlet.resumeScreen();
		}

		if(c==exitCommand)
		{
			midlet.quit();
		}
	}

}
