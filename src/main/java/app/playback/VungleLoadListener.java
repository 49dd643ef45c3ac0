/*
 * Empty Vungle load callback: both a finished load and a load error are ignored.
 */
package app.playback;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback
{
    @Override
    public final void onAdLoad(String id) {

    }

    @Override
    public final void onError(String id, VungleException ex) {

    }
}
