/*
 * Receives Appnext ad error messages and discards them without taking any action.
 */
package app.player.ads2;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextErrorCallback implements OnAdError{
    @Override
    public final void adError(String s) {
    }
}
