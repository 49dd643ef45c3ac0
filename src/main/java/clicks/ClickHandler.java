/*
 * Holder class with a private constructor, so it is never made; it only nests Listener.
 */
package clicks;

/**
 * A list's click handling.
 */
public final class ClickHandler {

    private ClickHandler() {
    }

    /**
     * Told when the list's item is clicked (the comments dialog loads its episode's comments).
     */
    public interface Listener {
        void b();
    }
}
