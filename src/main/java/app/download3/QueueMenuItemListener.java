/*
 * Handles popup menu actions that put a media item into the Cast queue: play now, play next or add
 * to queue. The item is wrapped as an autoplay queue item and sent through the RemoteMediaClient.
 * CastQueueState decides whether the whole queue is reloaded, the item is loaded alone, or it is
 * inserted relative to the current item. Play now also opens ExpandedControlsActivity, and in the
 * ordinary queue case play next and add to queue show a toast. Both mode branches run the same
 * steps.
 */
package app.download3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.playback.CastQueueBuilder;
import app.ui.listeners.CastQueueUtil;
import castqueue.CastQueueState;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zalmerix.R;
import com.zalmerix.ui.player.cast.ExpandedControlsActivity;

/**
 * onMenuItemClick returns false for ids it does not handle, so the popup menu treats them as
 * unhandled.
 */
public final class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final int mode;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;
    public final Context context;

    public QueueMenuItemListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int mode) {
        this.mode = mode;
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String message = null;
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                // Reads the queue state for this context: items, count, current item id and the
                // detached flag.
                CastQueueState fromContext = CastQueueState.getInstance(context);
                // Autoplay makes the item start on its own once it becomes current in the queue.
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(Boolean.TRUE).build();
                MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
                RemoteMediaClient remoteMediaClient = this.remoteClient;
                // A detached state that still has items reloads the receiver with the known items
                // plus the new one; only play now and add to queue pass, so play next returns
                // false here.
                if (fromContext.detached && fromContext.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    // Start index equals the old count, e.g. with 3 queued items playback begins
                    // at index 3 of the array built by CastQueueBuilder.append; repeat mode 0 is
                    // off and there is no custom data.
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(fromContext.items, mediaQueueItem), fromContext.getCount(), 0, null);
                } else if (fromContext.getCount() == 0) {
                    // With an empty queue the item becomes the whole queue at index 0 for any menu
                    // id, and no toast message is set.
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    // indexOf holds the current item's id, not a position; the insert call uses it
                    // as the id to insert before.
                    int indexOf = fromContext.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        // Inserts the new item before the current one and plays it immediately.
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, indexOf, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        // Position of the current item; if it is last the item is appended, e.g.
                        // position 3 of 4, otherwise it is inserted before the item id that
                        // offsetItemId returns for that position and offset 1.
                        int e = fromContext.getPositionByItemId(indexOf);
                        if (e == fromContext.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(e, 1, fromContext), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        // Any other menu id is left unhandled.
                        return false;
                    }
                }
                // Runs for play now in every queue case above, opening the expanded controls
                // screen.
                if (item.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // A message is set only for play next and add to queue in the non-empty,
                // non-detached case, so only those show a toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // Same steps as mode 0.
            default: {
                Context context = (Context) this.context;
                CastQueueState fromContext = CastQueueState.getInstance(context);
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder((MediaInfo) this.mediaInfo).setAutoplay(Boolean.TRUE).build();
                MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
                RemoteMediaClient remoteMediaClient = this.remoteClient;
                if (fromContext.detached && fromContext.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    // Same full-queue reload as mode 0, starting at the old count.
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(fromContext.items, mediaQueueItem), fromContext.getCount(), 0, null);
                } else if (fromContext.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int indexOf = fromContext.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, indexOf, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        // Same rule as mode 0: append when the current item is last, otherwise
                        // insert before the id from offsetItemId.
                        int e = fromContext.getPositionByItemId(indexOf);
                        if (e == fromContext.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(e, 1, fromContext), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                if (item.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
