/*
 * Vungle load callback that ignores both outcomes, so a load has no follow-up here.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback2 implements LoadAdCallback {
    @Override public void onAdLoad(String id) {}
    @Override public void onError(String id, VungleException exception) {}
}
