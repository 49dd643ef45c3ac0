// Stand-in for Firebase Remote Config's ConfigStorageClient (no disk): a() is clear(), which has
// nothing to remove here.
package com.google.firebase.remoteconfig.internal;

public final class ConfigStorageClient {

    public void a() {
    }
}
