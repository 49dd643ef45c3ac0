// Stand-in for an R8-named SDK internal (a Volley request's response holder) whose error listener
// instances.SdkCallbackAdapter implements. No network.
package e7;

import com.android.volley.VolleyError;

public final class RequestResponse {

    private RequestResponse() {
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
