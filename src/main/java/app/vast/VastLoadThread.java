/*
 * Background thread that calls the request's d method with the stored context, the request's own d
 * field and the listener field.
 */
package app.vast;

import android.content.Context;

import com.explorestack.iab.vast.VastRequest;

public final class VastLoadThread extends Thread {

    public final VastRequest request;
    public final Context context;
    public final VastLoadListener listener;

    public VastLoadThread(VastRequest request, Context context) {
        this.request = request;
        this.context = context;
        // This is the only constructor, so the call in run always receives a null listener.
        this.listener = null;
    }

    @Override
    public void run() {
        request.d(context, request.d, listener);
    }
}
