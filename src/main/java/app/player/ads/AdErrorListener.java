/*
 * Appnext error callback that ignores the reported error, so an ad failure triggers nothing.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdError;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class AdErrorListener implements OnAdError {
    @Override
    public void adError(String error) {
        if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
        }
    }
}
