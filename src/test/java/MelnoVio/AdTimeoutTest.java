package MelnoVio;

import org.junit.Test;

public class AdTimeoutTest {

	@Test
	public void openingAdGoesOnToLoadingAfterThirtyTicks() {
		Phone.start();
		Phone.await("the opening ad", 5000, () -> Phone.command(Phone.current(), "Skip") != null);
		WrapperAd ad = (WrapperAd) Phone.current();
		ad.tickCount = 27;
		ad.startTimer();
		Phone.await("the timeout", 3000, () -> Phone.current() instanceof LoadingCanvas);
	}
}
