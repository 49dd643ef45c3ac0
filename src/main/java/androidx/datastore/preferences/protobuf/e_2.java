/*
 * Static helper that reaches the active Cast session through the shared CastContext and its
 * session manager, so callers can check for a connected receiver before sending media.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Outlined helper: b is the current Cast session, or null when none is connected.
 */
public final class e_2 {

    private e_2() {
    }

    public static CastSession b(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }
}
