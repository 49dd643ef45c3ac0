// A stand-in for play-services-cast-framework's Session (a connection to a Cast receiver). The real
// framework needs Google Play services and androidx.mediarouter, neither of which is here, so no
// session is ever connected. No network.
package com.google.android.gms.cast.framework;

public abstract class Session {

    protected Session() {
    }

    public boolean isConnected() {
        return false;
    }
}
