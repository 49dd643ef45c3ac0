// A stand-in for play-services-cast-framework's RemoteMediaClient, which sends queue commands to a
// Cast receiver. No receiver is connected here, so the commands go nowhere. No network.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public class RemoteMediaClient {

    protected RemoteMediaClient() {
    }

    /**
     * These return nothing, where the real queue commands return a PendingResult to wait on.
     */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
    }

    public void queueInsertItems(MediaQueueItem[] itemsToInsert, int insertBeforeItemId, JSONObject customData) {
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
    }
}
