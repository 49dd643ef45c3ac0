/*
 * A Vungle load callback that ignores both the loaded and the failed result.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyLoadAdCallback implements LoadAdCallback {
    @Override public void onAdLoad(String id) {}
    @Override public void onError(String id, VungleException e) {}

}
