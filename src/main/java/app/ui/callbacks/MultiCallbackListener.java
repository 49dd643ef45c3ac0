/*
 * Implements four unrelated callbacks with three untyped slots whose types depend on which
 * callback runs. The accept method logs at INFO that a file won't be retried. The l_2.b_2 method
 * forwards to l_2.d. The popup-menu handler adds a media item to the Google Cast queue, and the
 * reward callback fetches streams for a series. Only the menu handler reads kind; the other three
 * read the slots the same way whatever the kind is. The three-argument constructor sets kind 1 and
 * places the context in the third slot, which is where the kind 1 menu branch reads it.
 */
package app.ui.callbacks;

import app.ui.listeners.CastQueueUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.ads.SourceListRenderer;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.my.target.o_2;
import com.my.target.y4_2;
import com.zalmerix.R;
import com.zalmerix.ui.player.cast.ExpandedControlsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import io.sentry.n2_2;
import io.sentry.n_2;

import java.io.File;

import castqueue.CastQueueState;

import app.playback.CastQueueBuilder;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class MultiCallbackListener implements com.my.target.l_2.b_2, PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener, io.sentry.util.c_2.a_2 {
    /**
     * Only onMenuItemClick reads this. 1 selects the branch that takes its context from the third
     * slot, and every other value uses the default branch.
     */
    private final int kind;
    private final Object primary;
    private final Object secondary;
    private final Object tertiary;

    public MultiCallbackListener(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void accept(Object object) {
        n_2 uploader = (n_2) primary;
        Throwable throwable = (Throwable) secondary;
        File file = (File) tertiary;
        io.sentry.hints.f_2 hint = (io.sentry.hints.f_2) object;
        hint.c(false);
        // The level, throwable, format string and path are passed to uploader.e.b. %s becomes the
        // absolute path, for example "File '/tmp/a.log' won't retry."
        n2_2 level = n2_2.INFO;
        Object[] formatArgs = {file.getAbsolutePath()};
        uploader.e.b(level, throwable, "File '%s' won't retry.",
                formatArgs);
    }

    @Override
    public final void a(o_2 item, String message) {
        com.my.target.l_2 adView = (com.my.target.l_2) primary;
        y4_2 adConfig = (y4_2) secondary;
        Context context = (Context) tertiary;
        // Forwards the stored view, config and context with the callback's item and message to
        // l_2.d.
        com.my.target.l_2.d(adView, adConfig, context, item, message);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String toastMessage = null;
        switch (kind) {
            default: {
                SourceListRenderer.SourceListHolder sourceListHolder = (SourceListRenderer.SourceListHolder) primary;
                MediaInfo mediaInfo = (MediaInfo) secondary;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) tertiary;
                SourceListRenderer sourceListRenderer = sourceListHolder.outer;
                // The shared queue state decides which of three insertion paths runs.
                CastQueueState cast = CastQueueState.getInstance(sourceListRenderer.context);
                // Autoplay is on, and the 2.0-second preload time lets the receiver start
                // buffering this item that long before the previous one ends.
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                        .setAutoplay(true).setPreloadTime(2.0)
                        .build();
                MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
                // Detached with cached items: the queue is reloaded from those items plus the new
                // one, starting at index getCount(), the position just past the old items. For
                // example, 3 cached items start playback at index 3. Only play-now and
                // add-to-queue are accepted; play-next returns false.
                if (cast.detached && cast.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(cast.items, mediaQueueItem), cast.getCount(), 0, null);
                } else if (cast.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    // This is an item id, not a position. Play-now uses it directly as the
                    // insert-before id, and play-next first turns it into a position.
                    int currentQueueIndex = cast.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentQueueIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = cast.getPositionByItemId(currentQueueIndex);
                        // If the current item is last, play-next becomes an append. Otherwise the
                        // item is inserted before the id that offsetItemId derives from the next
                        // position.
                        if (nextIndex == cast.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(nextIndex, 1, cast), null);
                        }
                        toastMessage = sourceListRenderer.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        // Any other menu id is not handled here; returning false lets the menu
                        // treat it as unhandled.
                        if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        toastMessage = sourceListRenderer.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Play-now also opens the expanded controls screen, including after a fresh load
                // or a detached reload.
                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(sourceListRenderer.context, (Class<?>) ExpandedControlsActivity.class);
                    sourceListRenderer.context.startActivity(intent);
                }
                // A toast appears only when play-next or add-to-queue ran on a live, non-empty
                // queue; loads and play-now leave the message null.
                if (!TextUtils.isEmpty(toastMessage)) {
                    Toast.makeText(sourceListRenderer.context, toastMessage, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // Same three-path logic as the default branch, except the slots hold mediaInfo, client
            // and context, and the queue item has no preload time.
            case 1: {
                Context context = (Context) tertiary;
                MediaInfo mediaInfo = (MediaInfo) primary;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) secondary;
                CastQueueState cast = CastQueueState.getInstance(context);
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                        .setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
                if (cast.detached && cast.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(cast.items, mediaQueueItem), cast.getCount(), 0, null);
                } else if (cast.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int currentQueueIndex = cast.getCurrentItemId();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentQueueIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int nextIndex = cast.getPositionByItemId(currentQueueIndex);
                        if (nextIndex == cast.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(nextIndex, 1, cast), null);
                        }
                        toastMessage = context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        toastMessage = context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (item.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, (Class<?>) ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(toastMessage)) {
                    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) primary;
        CastMediaRequest castMediaRequest = (CastMediaRequest) secondary;
        serieDetailsActivity.fetchStreams(castMediaRequest, (MediaItem2) tertiary);
    }

    /**
     * Convenience constructor for the cast menu: it sets kind 1 and stores the context in the
     * third slot, where case 1 reads it.
     */
    public MultiCallbackListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 1;
        this.tertiary = context;
        this.primary = mediaInfo;
        this.secondary = remoteMediaClient;
    }
}
