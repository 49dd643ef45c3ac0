// Stand-in for ExoPlayer's IMA extension loader (not served): no network, nothing drawn. When the
// ads source starts, the ad "loads" at once: the listener hears LOADED, then ALL_ADS_COMPLETED, on
// the main looper, and the source gets an ad plan without ad groups, so the content plays. A test
// may set noFill to skip the events (the content still plays).
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    /** Set by a test: no ad loads, no event is told. */
    public static boolean noFill;

    private final AdEvent.AdEventListener adEventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;

    private ImaAdsLoader(AdEvent.AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public static final class Builder {
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adEventListener);
        }
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The content types are ignored here, whereas IMA's loader keeps them to choose which ad media
     * types it requests.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /**
     * start() goes ahead even if setPlayer was never called, and the stored player is never read,
     * whereas ExoPlayer's ImaAdsLoader checks that setPlayer came before the player is prepared.
     */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) {
        handler.post(() -> {
            if (!noFill && adEventListener != null) {
                adEventListener.onAdEvent(event(AdEvent.AdEventType.LOADED));
                adEventListener.onAdEvent(event(AdEvent.AdEventType.ALL_ADS_COMPLETED));
            }
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
        });
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }

    private static AdEvent event(AdEvent.AdEventType type) {
        // Every event's ad reports itself skippable, whereas in IMA isSkippable depends on the ad
        // being played.
        Ad ad = () -> true;
        return new AdEvent() {
            @Override
            public AdEventType getType() {
                return type;
            }

            @Override
            public Ad getAd() {
                return ad;
            }
        };
    }
}
