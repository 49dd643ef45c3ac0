// A stand-in for play-services-cast-framework's CastSession. No receiver is connected here, so it
// has no media client. No network.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }
}
