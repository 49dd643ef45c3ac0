/*
 * Keeps a single native ad on show in an AnimeDetailsActivity. Each newly loaded ad replaces the
 * activity's previous one in nativeAdContainer. Clicks and load failures are received but ignored.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zalmerix.ui.animes.AnimeDetailsActivity;

public final class AdListener2 extends MaxNativeAdListener {
        @Override
        public void onNativeAdClicked(final MaxAd ad) {
        }

        @Override
        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
            final AnimeDetailsActivity a = activity;
            // The old ad is released through the loader before nativeAd is overwritten, so the
            // activity holds at most one live ad from this listener.
            if (a.nativeAd != null) {
                // Destroy the previously loaded native ad.
                a.nativeAdLoader.destroy(a.nativeAd);
            }
            // Save ad for cleanup.
            a.nativeAd = ad;
            // Clearing the container first means repeated loads swap the ad view instead of
            // stacking views.
            a.binding.nativeAdContainer.removeAllViews();
            // Add ad view to view.
            a.binding.nativeAdContainer.addView(nativeAdView);
        }

        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        }

        public final AnimeDetailsActivity activity;

        public AdListener2(final AnimeDetailsActivity activity) {
            this.activity = activity;
        }
    }
