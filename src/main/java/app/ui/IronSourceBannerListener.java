/*
 * Listens to an ironSource LevelPlay banner and detaches itself from that banner's layout when the
 * user leaves the app through the ad. Every other banner event is ignored.
 */
package app.ui;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public final class IronSourceBannerListener implements LevelPlayBannerListener {
    public final IronSourceBannerLayout layout;
    
    public IronSourceBannerListener(IronSourceBannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
        // Once the listener is removed from the layout, no later banner callbacks for that layout
        // reach this object.
        layout.removeBannerListener();
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
    
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
    
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
    
    }
}
