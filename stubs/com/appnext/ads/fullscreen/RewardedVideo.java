// Stand-in for the Appnext SDK's RewardedVideo (no network, nothing drawn); see com.appnext.core.Ad.
// A show reports opened, video ended, then closed.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {

    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected AppnextAdCreativeType creativeType() {
        return AppnextAdCreativeType.VIDEO;
    }

    @Override
    protected void onShown() {
        // Fires right after opened, whereas Appnext's rewarded video reports the end only once
        // playback has finished.
        if (onVideoEnded != null) onVideoEnded.videoEnded();
    }
}
