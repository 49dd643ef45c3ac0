/*
 * Keeps the loaded ad until SHOW_ADS; a failure or another ad call here changes nothing, so the ad
 * waits for the next show slot reached.
 */
package adstates;

import admanager.AdManager;

import adstate.AdEvent;
import adstate.AdState;

/**
 * An ad is loaded and waits for its slot: reaching it shows the ad.
 */
public final class AdReadyState extends AdState {

    @Override
    public AdState onAdEvent(AdManager manager, AdEvent event) {
        if (event == AdEvent.SHOW_ADS) {
            manager.showAd();
            return new AdShowingState();
        }
        return this;
    }
}
