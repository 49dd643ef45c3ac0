/*
 * Process-wide holder of the Cast queue state: a lazily made single instance whose public fields
 * other code sets directly. Lookups scan the item list in order.
 */
package castqueue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's copy of the Cast queue, one per process. While detached it follows no receiver, and
 * its items are reloaded whole when something is added; currentItemId is the receiver's id of
 * the item playing.
 */
public final class CastQueueState {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CastQueueState instance;

    public boolean detached = true;
    public final List<MediaQueueItem> items = new ArrayList<>();
    public int currentItemId = MediaQueueItem.INVALID_ITEM_ID;

    private CastQueueState() {
    }

    /**
     * Synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized CastQueueState getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueState();
        }
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    /** Position of the item with this receiver id, or -1. */
    public int getPositionByItemId(int itemId) {
        // Linear scan; with duplicate ids the first match wins. Example: ids [7, 9], itemId 9
        // gives 1; an empty list gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
