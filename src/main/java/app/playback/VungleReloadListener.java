/*
 * Receives the outcome of the reload that VunglePlayListener starts after an ad ends. Both success
 * and error are ignored, so a failed reload is not reported.
 */
package app.playback;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleReloadListener
    implements LoadAdCallback {
    @Override
    public final void onAdLoad(final String id) {
    }

    @Override
    public final void onError(final String id, final VungleException reason) {
    }
}
