// Stand-in for Google Mobile Ads' banner view (play-services-ads): an empty frame, nothing drawn,
// no network. A load reports loaded at once on the main looper ("no fill" while AdRequest.noFill
// is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads even when no size or unit id is set, where the real view throws; both are stored but
     * never read.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdRequest.noFill) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
