/*
 * Waits for the load callback; a SHOW_ADS or a repeated MAKE_AD_CALL that arrives while loading is
 * dropped, so a show slot reached before the ad arrives shows nothing.
 */
package adstates;

import admanager.AdManager;

import adstate.AdEvent;
import adstate.AdState;

/**
 * An ad is being loaded: it is ready once loaded; a failed load goes back to idle.
 */
public final class AdLoadingState extends AdState {

    @Override
    public AdState onAdEvent(AdManager manager, AdEvent event) {
        if (event == AdEvent.AD_LOADED) {
            return new AdReadyState();
        }
        if (event == AdEvent.AD_FAILED) {
            return new AdIdleState();
        }
        return this;
    }
}
