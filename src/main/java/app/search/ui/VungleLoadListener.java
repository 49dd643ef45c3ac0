package app.search.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback of the search list's Vungle ad; playing it is started by the same click, so
 * nothing waits on the load.
 */
public final class VungleLoadListener implements LoadAdCallback {
    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
