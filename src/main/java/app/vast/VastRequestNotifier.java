/*
 * Runnable that reports completion to the request's g listener, read when it runs; with no
 * listener it does nothing.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;

public final class VastRequestNotifier implements Runnable {

    public final VastRequest request;

    public VastRequestNotifier(VastRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        VastRequestListener listener = request.g;
        if (listener != null) {
            listener.onRequestFinished(request);
        }
    }
}
