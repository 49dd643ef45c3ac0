// A stand-in for play-services-cast-framework's CastStateListener. No network.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
