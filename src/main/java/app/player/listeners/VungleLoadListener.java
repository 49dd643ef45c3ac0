/*
 * Vungle load callback with empty handlers, used when reloading an ad whose load result needs no
 * reaction.
 */
package app.player.listeners;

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
