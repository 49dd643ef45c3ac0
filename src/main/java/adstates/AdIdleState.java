/*
 * The state the manager starts in and returns to after every ad; any event other than
 * MAKE_AD_CALL, such as a SHOW_ADS before any load, is ignored.
 */
package adstates;

import admanager.AdManager;

import adstate.AdEvent;
import adstate.AdState;

/**
 * No ad loaded: a scheduled ad call starts loading one.
 */
public final class AdIdleState extends AdState {

    @Override
    public AdState onAdEvent(AdManager manager, AdEvent event) {
        if (event == AdEvent.MAKE_AD_CALL) {
            manager.loadAd();
            return new AdLoadingState();
        }
        return this;
    }
}
