package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback that ignores both success and errors.
 */
public final class VungleLoadCallback2 implements LoadAdCallback {
    @Override
    public final void onAdLoad(String placementReferenceId) {
    }

    @Override
    public final void onError(String placementReferenceId, VungleException exception) {
    }
}
