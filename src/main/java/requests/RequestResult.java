/*
 * A holder that cannot be instantiated, kept for its Listener callback, which receives a
 * successful request's body.
 */
package requests;

/**
 * The outcome of a page request.
 */
public final class RequestResult {

    private RequestResult() {
    }

    /**
     * Takes the body of a successful request.
     */
    public interface Listener {
        void d(Object response);
    }
}
