/*
 * Receives the result of the reload that VunglePlayCallback requests after an ad and ignores both
 * outcomes.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePostPlayReloadCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
