/*
 * Vungle load callback whose handlers are empty, so a load started with it produces no reaction on
 * success or error.
 */
package app.player.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class PreloadAdListener implements LoadAdCallback {


    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onError(String s, VungleException e) {
    }
}
