/*
 * A Vungle load callback that ignores both success and error, for loads that need no follow-up.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleEmptyLoadListener implements LoadAdCallback {
    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }
}
