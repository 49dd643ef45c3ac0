// Stand-in for the IMA SDK's AdEvent: an event of an ad's lifecycle, its type and the ad.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    AdEventType getType();

    Ad getAd();

    /** Told of each ad event. */
    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    /** The event kinds the app reads. */
    enum AdEventType {
        LOADED,
        ALL_ADS_COMPLETED
    }
}
