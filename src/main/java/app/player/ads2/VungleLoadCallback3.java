/*
 * Vungle load callback that ignores both a successful load and any error.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback3 implements LoadAdCallback {
    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String id, VungleException exception) {

    }
}
