// Stand-in for the Vungle SDK (com.vungle.warren.Vungle): no network, nothing drawn.
// A load succeeds at once; a play reports start, viewed, reward, then end, posted on the main looper.
// A test may set noFill to make loads and plays report an error instead.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public final class Vungle {

    /** Set by a test: every load and play reports "no fill". */
    public static boolean noFill;

    private Vungle() {
    }

    public static void loadAd(final String id, final LoadAdCallback callback) {
        post(() -> {
            if (callback == null) {
                return;
            }
            if (noFill) {
                callback.onError(id, new VungleException(VungleException.NO_SERVE));
            } else {
                callback.onAdLoad(id);
            }
        });
    }

    /**
     * The config is ignored here, while Vungle applies it to the requested ad.
     */
    public static void loadAd(String id, AdConfig config, LoadAdCallback callback) {
        loadAd(id, callback);
    }

    /**
     * Vungle reports these steps over the ad's playback; here all five come in one posted pass
     * with config ignored, and completion is always true.
     */
    public static void playAd(final String id, AdConfig config, final PlayAdCallback callback) {
        post(() -> {
            if (callback == null) {
                return;
            }
            if (noFill) {
                callback.onError(id, new VungleException(VungleException.NO_SERVE));
                return;
            }
            callback.onAdStart(id);
            callback.onAdViewed(id);
            callback.onAdRewarded(id);
            callback.onAdEnd(id, true, false);
            callback.onAdEnd(id);
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
