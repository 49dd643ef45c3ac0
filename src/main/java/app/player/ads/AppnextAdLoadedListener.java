/*
 * Implements Appnext's ad-loaded callback; the placement ID and creative type it receives are
 * ignored, and the handler only reads a static player constant.
 */
package app.player.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    @Override
    public final void adLoaded(String placementID, AppnextAdCreativeType adCreativeType){
        int unused = EasyPlexMainPlayer.UNSET_VALUE;
    }
}
