/*
 * Success delivers the body as a String; failure delivers an ANError.
 */
package listeners;

import com.androidnetworking.error.ANError;

/**
 * Receives the body of a text request, or its error.
 */
public interface ResponseCallback {
    void onResponse(String response);

    void onError(ANError anError);
}
