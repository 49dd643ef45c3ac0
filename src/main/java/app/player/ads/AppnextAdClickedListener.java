/*
 * Implements Appnext's ad-clicked callback; the handler only reads a static constant from
 * EasyPlexMainPlayer and changes no state.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdClicked;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextAdClickedListener implements OnAdClicked {
    @Override
    public final void adClicked(){
        int unused = EasyPlexMainPlayer.UNSET_VALUE;
    }
}
