// Stand-in for Unity Ads' BannerView: an empty frame, nothing drawn, no network.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);

        void onBannerShown(BannerView bannerView);
    }

    public BannerView(Context context) {
        super(context);
    }

    /**
     * Only removes child views here; Unity's BannerView also releases the loaded banner.
     */
    public void destroy() {
        removeAllViews();
    }
}
