/*
 * Appnext ad-click callback with an empty body, so a click changes nothing.
 */
package app.player.ads2;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickedListener2 implements OnAdClicked {
    @Override
    public final void adClicked() {}
}
