/*
 * A NetworkRequest that hands its builder to the superclass and keeps a Listener, which is told
 * only that the request failed, with no details.
 */
package binding;

import network.NetworkRequest;

/**
 * A request whose failure its listener hears of without details: the Volley error callback hands
 * on to {@link Listener#onError()}.
 */
public class GridItemBindingBase extends NetworkRequest {
    public final Listener listener;

    public GridItemBindingBase(RequestBuilder builder, Listener listener) {
        super(builder);
        this.listener = listener;
    }

    /** Hears that the request failed. */
    public interface Listener {
        void onError();
    }
}
