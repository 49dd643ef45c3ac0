/*
 * Only groups the Callback interface, which receives the VolleyError of a failed request; the
 * class itself cannot be instantiated.
 */
package volleyapi;

import com.android.volley.VolleyError;

/**
 * The app's Volley requests report a failure to their Callback, without the response.
 */
public final class VolleyRequest {

    private VolleyRequest() {
    }

    public interface Callback {
        void onRequestError(VolleyError error);
    }
}
