// A stand-in for play-services-cast-framework's CastContext. The real one loads its module from
// Google Play services and discovers receivers through androidx.mediarouter; neither is here, so
// this one finds no devices: its state stays NO_DEVICES_AVAILABLE and its session manager never has
// a session. No network.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public static CastContext getSharedInstance() {
        return getSharedInstance(null);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    /**
     * Kept but never called, since the state never changes; the real context calls these on every
     * cast-state change.
     */
    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    /**
     * The volume keys go to a connected session first; with no session here, none is consumed.
     */
    public boolean onDispatchVolumeKeyEventBeforeJellyBean(android.view.KeyEvent event) {
        return false;
    }
}
