/*
 * Plays an ad once it has loaded and, when the ad ends completed, hands the stored media item back
 * to the movie details activity. playNext decides whether playback moves to the next item or
 * continues with this one.
 */
package com.zalmerix.ui.moviedetails;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import model.Media;

public final class VungleAdLoadListener implements LoadAdCallback {
    public final Media item;
    public final MovieDetailsActivity activity;
    /**
     * True sends a completed ad to playNextAfterAd; false sends it to continueAfterAd.
     */
    public final boolean playNext;

    public VungleAdLoadListener(MovieDetailsActivity activity, boolean playNext, Media item) {
        this.activity = activity;
        this.playNext = playNext;
        this.item = item;
    }

    @Override
    public final void onAdLoad(String id) {
        // The loaded id argument is not used. The placement id is read from the activity's
        // settings when the load completes, and each play gets a fresh default AdConfig.
        Vungle.playAd(activity.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {

            }

            @Override
            public void onAdStart(String id) {

            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                // Only this three-argument end callback resumes playback, and only for a completed
                // ad; the one-argument variant and onError do nothing, so a failed show leaves the
                // item waiting.
                if (!completed) return;
                if (playNext)
                    activity.playNextAfterAd(item);
                else
                    activity.continueAfterAd(item);
            }

            @Override
            public void onAdEnd(String id) {

            }

            @Override
            public void onAdClick(String id) {

            }

            @Override
            public void onAdLeftApplication(String id) {

            }

            @Override
            public void onAdRewarded(String id) {

            }

            @Override
            public void onAdViewed(String id) {

            }

            @Override
            public void onError(String id, VungleException exception) {

            }
        });
    }

    /**
     * Load failures are dropped, so neither activity callback runs and the item gets no follow-up
     * from this listener.
     */
    @Override
    public final void onError(String id, VungleException exception) {
    }
}
