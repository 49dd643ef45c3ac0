// Stand-in for the ironSource SDK's banner layout: an empty frame, nothing drawn, no network.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    /**
     * The listener is kept but never called here, unlike the SDK, which reports banner events to
     * it.
     */
    private LevelPlayBannerListener levelPlayBannerListener;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        levelPlayBannerListener = listener;
    }

    public void removeBannerListener() {
        levelPlayBannerListener = null;
    }
}
