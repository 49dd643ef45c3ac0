/*
 * Forwarding helpers that set an icon's tint blend mode and register a MediaDrm key-expiration
 * listener.
 */
package app.compat;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.media.MediaDrm;

public final class MediaDrmHelpers {

    public static void applyTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    public static void setExpirationListener(MediaDrm drm, MediaDrm.OnExpirationUpdateListener listener) {
        // A null handler makes MediaDrm invoke the listener on the calling thread's looper.
        drm.setOnExpirationUpdateListener(listener, null);
    }
}
