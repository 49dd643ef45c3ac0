// Stand-in for play-services-ads' NativeAd (not served): a loaded native ad's texts, icon, media
// and rating, which a stand-in ad holds as plain values; no network, nothing drawn.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * The ad's icon image.
     */
    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /**
     * The ad's video or main image.
     */
    public static class MediaContent {
    }

    /**
     * Every asset stays null unless set directly, so AdLoader's ads carry none.
     */
    public String headline;
    public String body;
    public String callToAction;
    public Image icon;
    public String price;
    public String store;
    public Double starRating;
    public String advertiser;
    public final MediaContent mediaContent = new MediaContent();
    public boolean destroyed;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * Only sets the flag, and the getters keep answering, where the real ad releases its
     * resources.
     */
    public void destroy() {
        destroyed = true;
    }
}
