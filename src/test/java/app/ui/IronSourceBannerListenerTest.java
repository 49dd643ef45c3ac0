/*
 * Checks that IronSourceBannerListener calls removeBannerListener on its banner layout once the
 * user leaves the app through the ad. It never does so for a failed load, a load or a dismissed
 * screen. A subclass of the layout counts the calls.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IronSourceBannerListenerTest {

    /**
     * Counts removeBannerListener calls; JUnit builds a new instance for each test, so the count
     * starts at zero every time.
     */
    private int removed;

    private IronSourceBannerLayout layout() {
        return new IronSourceBannerLayout(RuntimeEnvironment.getApplication()) {
            // Counts the call, then runs the real removal.
            @Override
            public void removeBannerListener() {
                removed++;
                super.removeBannerListener();
            }
        };
    }

    @Test
    public void leavingTheAppDetachesTheListenerFromItsBanner() {
        IronSourceBannerListener listener = new IronSourceBannerListener(layout());

        listener.onAdLeftApplication(new AdInfo());

        assertEquals(1, removed);
    }

    @Test
    public void noFillAndOtherEventsKeepTheListenerAttached() {
        IronSourceBannerListener listener = new IronSourceBannerListener(layout());

        // Even a no-fill error, reported with its own code, leaves the listener attached.
        listener.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "no fill"));
        listener.onAdLoaded(new AdInfo());
        listener.onAdScreenDismissed(new AdInfo());

        assertEquals(0, removed);
    }
}
