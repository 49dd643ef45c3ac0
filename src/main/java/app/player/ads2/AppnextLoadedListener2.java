/*
 * Appnext load callback that receives the placement id and creative type but takes no action on
 * them.
 */
package app.player.ads2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextLoadedListener2 implements OnAdLoaded {
    @Override
    public final void adLoaded(String placementID, AppnextAdCreativeType type) {}
}
