package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Neither result triggers playback or a retry; both callbacks are empty.
 */
public final class VungleNoOpLoadListener implements LoadAdCallback {
    @Override
    public void onAdLoad(String s) {
        // Ad has been successfully loaded.
    }

    @Override
    public void onError(String s, VungleException e) {
        //Error loading ad
    }
}
