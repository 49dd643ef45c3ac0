/*
 * Builds the item array for a cast queue reload: copies of the current items with their item ids
 * cleared, then the new item last. Two queued items give an array of three, with the new one at
 * index 2.
 */
package app.playback;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * Builds the item array for a queue reload.
 */
public final class CastQueueBuilder {

    private CastQueueBuilder() {
    }

    /**
     * The queued items followed by item. The receiver gives item ids on load, so the old ones are
     * cleared.
     */
    public static MediaQueueItem[] append(List<MediaQueueItem> items, MediaQueueItem item) {
        MediaQueueItem[] queue = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            queue[i] = new MediaQueueItem.Builder(items.get(i)).clearItemId().build();
        }
        // The appended item goes in as given, so any item id it already carries is kept.
        queue[items.size()] = item;
        return queue;
    }
}
