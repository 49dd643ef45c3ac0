/*
 * Holds only the EpisodesObserver it was built with, set once and final, which in turn holds the
 * episode row.
 */
package streams;

/**
 * The link resolver's answer for the first episode of a row's loaded streams: the player sheet's
 * last option (DialogOptionClickListener2) opens the picked link through the row's observer.
 */
public final class StreamLinkCallback {
    public final EpisodesObserver observer;

    public StreamLinkCallback(EpisodesObserver observer) {
        this.observer = observer;
    }
}
