/*
 * Vungle load callback that ignores both successful loads and load errors.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback {

    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onError(String s, VungleException e) {

    }
}
