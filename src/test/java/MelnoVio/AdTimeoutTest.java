/*
 * Checks that the opening ad, started close to its tick limit, moves on to the loading screen by
 * itself.
 */
package MelnoVio;

import org.junit.Test;

public class AdTimeoutTest {

	@Test
	public void openingAdGoesOnToLoadingAfterThirtyTicks() {
		WrapperAd ad = Phone.openingAd();
		ad.tickCount = 27;
		ad.startTimer();
		Phone.await("the timeout", 3000, () -> Phone.current() instanceof LoadingCanvas);
	}
}
