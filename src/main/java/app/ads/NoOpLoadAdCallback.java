package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle load callback that ignores both results.
 */
public final class NoOpLoadAdCallback implements LoadAdCallback {
    /**
     * Load success and failure are both dropped, so callers get no signal either way.
     */
    @Override
    public final void onAdLoad(String ad) { }

    @Override
    public final void onError(String ad, VungleException exception) { }
}
