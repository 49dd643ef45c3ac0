/*
 * Either end of the ad resumes playback first and then goes idle; a SHOW_ADS or MAKE_AD_CALL that
 * arrives while the ad is up is ignored.
 */
package adstates;

import admanager.AdManager;

import adstate.AdEvent;
import adstate.AdState;

/**
 * The ad is on screen: playback resumes when it is closed or could not be shown.
 */
public final class AdShowingState extends AdState {

    @Override
    public AdState onAdEvent(AdManager manager, AdEvent event) {
        if (event == AdEvent.AD_CLOSED || event == AdEvent.AD_FAILED) {
            manager.resumePlayback();
            return new AdIdleState();
        }
        return this;
    }
}
