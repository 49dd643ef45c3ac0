/*
 * Runnable that delivers one VastAd event to the request's g listener when it runs.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;

import vastmodel.VastAd;

public final class VastEventNotifier implements Runnable {

    public final VastAd event;
    public final VastRequest request;

    public VastEventNotifier(VastRequest request, VastAd event) {
        this.request = request;
        this.event = event;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction, and a null listener makes the run
        // do nothing.
        VastRequestListener listener = request.g;
        if (listener != null) {
            listener.onEvent(request, event);
        }
    }
}
