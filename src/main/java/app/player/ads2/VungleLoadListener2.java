/*
 * Vungle load callback whose success and error handlers are both empty, so a load through it has
 * no follow-up step.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener2 implements LoadAdCallback {
    @Override
    public final void onAdLoad(String id) {
    }

    @Override
    public final void onError(String placementReferenceId, VungleException exception) {
    }
}
