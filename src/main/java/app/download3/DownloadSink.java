/*
 * Receives the whole current download list after each change, so the list view can be redrawn from
 * it.
 */
package app.download3;

import java.util.List;

/**
 * Takes the current list of downloads each time it changes (a download list shows them).
 */
public interface DownloadSink {
    void update(List items);
}
