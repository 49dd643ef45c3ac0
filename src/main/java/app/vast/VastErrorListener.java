/*
 * Single error callback receiving the context, the failing VAST request and an integer code.
 */
package app.vast;

import android.content.Context;

import com.explorestack.iab.vast.VastRequest;

public interface VastErrorListener {

    void onVastError(Context context, VastRequest vastRequest, int code);

}
