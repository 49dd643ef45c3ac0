/*
 * Gives the ad library an OnAdError callback that takes no action on the message.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorLogger implements OnAdError {

    @Override
    public void adError(String error) {
        // Ad errors are ignored.
    }
}
