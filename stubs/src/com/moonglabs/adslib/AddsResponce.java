/*
 * Stand-in for the ad network library's listener interface, written from this game's callers
 * (WrapperAd, MenuCanvas). No ad service is reached: see GetAddsData.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce
{
	/**
	 * Element 0 is the ad's Image, element 1 its click link.
	 */
	void adsReceived(Vector ads);

	void adsReceivedError(int code);
}
