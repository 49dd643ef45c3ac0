/*
 * Implements Appnext's ad-opened callback; the handler only reads a static player constant and
 * changes no state.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdOpened;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextAdOpenedListener implements OnAdOpened {
    @Override
    public final void adOpened(){
        int unused = EasyPlexMainPlayer.UNSET_VALUE;
    }
}
