/*
 * Pairs a download's UUID with how its task ended, as a value with final fields. Both are set once
 * in the constructor, and either is null if the caller passes null.
 */
package app.downloadstate;

import java.util.UUID;

/**
 * A download task has ended its run: how it ended (state) and which download (id).
 */
public final class DownloadStateEvent {

    public enum State {
        /** The file is complete (or the download failed for good). */
        FINISHED,
        /** The download was stopped. */
        STOPPED,
        /** The download was paused and may be resumed. */
        PAUSED
    }

    public final UUID id;
    public final State state;

    public DownloadStateEvent(UUID id, State state) {
        this.id = id;
        this.state = state;
    }
}
