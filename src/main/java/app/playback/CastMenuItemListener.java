/*
 * Handles a popup menu choice that sends one media item to a Cast receiver. It wraps mediaInfo in
 * an autoplaying queue item and then uses the CastQueueState singleton to decide how to load it.
 * If the local queue is detached and not empty, it reloads the whole queue with the item added. If
 * the queue is empty, it loads the item alone. Otherwise it inserts or appends the item relative
 * to the current one, depending on the menu action. Afterwards it may open the expanded controls,
 * open the web caster, or show a toast.
 */
package app.playback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zalmerix.R;
import com.zalmerix.ui.player.cast.ExpandedControlsActivity;

import app.ui.listeners.CastQueueUtil;
import serie.MediaItem2;
import app.playback.AdsManager.AdsManagerCallback;
import castqueue.CastQueueState;
import app.ui.AppUtils;

public final class CastMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AdsManagerCallback host;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;
    public final String url;
    public final MediaItem2 media;

    public CastMenuItemListener(final AdsManagerCallback host,
                                final MediaInfo mediaInfo,
                                final RemoteMediaClient remoteMediaClient,
                                final String url,
                                final MediaItem2 media) {
        this.host = host;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
        this.url = url;
        this.media = media;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final AdsManager fragment = host.outer;
        CastQueueState castQueueState = CastQueueState.getInstance(host.outer.context);
        // Autoplay starts the item without a separate play call, and the 2.0-second preload time
        // lets the receiver begin buffering it before the previous item ends.
        final MediaQueueItem mediaItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(true)
                .setPreloadTime(2.0)
                .build();
        final MediaQueueItem[] items = {mediaItem};
        String snackBarText = null;
        boolean shouldShowSnackbarMessage = true;

        if (castQueueState.detached && castQueueState.getCount() > 0) {
            // Play now and add to queue are handled the same way here; play next and the web
            // caster action return false unhandled.
            if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                // Start index getCount() is the new item's index when append puts it at the end.
                // For example, three saved items place the new one at index 3.
                remoteMediaClient.queueLoad(CastQueueBuilder.append(castQueueState.items, mediaItem),
                        castQueueState.getCount(), 0, null);
            } else {
                return false;
            }
        } else if (castQueueState.getCount() == 0) {
            // With an empty queue, every menu action loads the item as a one-item queue starting
            // at index 0. This is the only path on which the web caster action is reached, because
            // both other branches return false for it.
            remoteMediaClient.queueLoad(items, 0, 0, null);
        } else {
            final int currentQueueId = castQueueState.getCurrentItemId();
            if (item.getItemId() == R.id.action_play_now) {
                // Inserted before the current item id and played at once.
                remoteMediaClient.queueInsertAndPlayItem(mediaItem, currentQueueId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                // playingQueueId holds the position returned by getPositionByItemId. For example,
                // with five items and position 4, the item is appended. Otherwise it is inserted
                // before the item id that CastQueueUtil.offsetItemId gives for the next position.
                final int playingQueueId = castQueueState.getPositionByItemId(currentQueueId);
                if (playingQueueId == castQueueState.getCount() - 1) remoteMediaClient.queueAppendItem(mediaItem, null);
                else
                    remoteMediaClient.queueInsertItems(items,
                            CastQueueUtil.offsetItemId(playingQueueId, 1, castQueueState), null);
                snackBarText = fragment.context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueAppendItem(mediaItem, null);
                snackBarText = fragment.context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        if (item.getItemId() == R.id.action_play_now) {
            fragment.context.startActivity(new Intent(fragment.context, ExpandedControlsActivity.class));
        }
        if (item.getItemId() == R.id.action_play_web_caster) {
            AppUtils.openWebCaster(fragment.context, media, fragment.settingsManager,
                    url);
        }
        // Only play next and add to queue on an attached, non-empty queue set the text, so no
        // other action shows a toast.
        if (!TextUtils.isEmpty(snackBarText) && shouldShowSnackbarMessage)
            Toast.makeText(fragment.context, snackBarText, Toast.LENGTH_SHORT).show();
        // Tells the popup the click was handled; the flag is never changed, so every path that
        // reaches here returns true.
        return shouldShowSnackbarMessage;
    }
}
