// Stand-in for Facebook gaming services' DaemonRequest (facebook-gamingservices is not served):
// only the callback interface the holders implement. No requests, no network.
package com.facebook.gamingservices.cloudgaming;

import com.facebook.GraphResponse;

public final class DaemonRequest {

    private DaemonRequest() {
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
