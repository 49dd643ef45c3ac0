package app.ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

import app.playback.AdsManager;

/**
 * Mode 0 reads SourceListRenderer.SourceListHolder's constant and any other mode reads
 * AdsManager.AdsManagerCallback's. The reported errors are ignored.
 */
public final class AppodealInitCallback implements ApdInitializationCallback {
    public final int mode;

    public AppodealInitCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializationFinished(List errors) {
        // Only reads the static fields; the values are not used.
        switch (mode) {
            case 0:
                int unused = SourceListRenderer.SourceListHolder.DEFAULT_INDEX;
                break;
            default:
                int unused2 = AdsManager.AdsManagerCallback.DEFAULT_INDEX;
                break;
        }
    }
}
