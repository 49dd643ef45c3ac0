/*
 * Appnext ad-opened callback with an empty body, so opening an ad changes nothing.
 */
package app.player.ads2;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextOpenedListener2 implements OnAdOpened {
    @Override
    public final void adOpened() {
    }
}
