// Stand-in for a Facebook internal (facebook-core's own is not the one the merged holders name):
// the listener told when a platform service answers.
package com.facebook.internal;

public class PlatformServiceClient {
    public interface CompletedListener {
        void completed(android.os.Bundle result);
    }
}
