package com.google.android.exoplayer2.analytics;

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

import app.ads.LatestEpisodesAdapter;
import app.playback.CastQueueBuilder;
import app.ui.listeners.CastQueueUtil;
import castqueue.CastQueueState;

/**
 * Merged-lambda holder: the cast-queue popup of a latest-episodes card. Kind 1: holder is the
 * card's LatestEpisodesAdapter.EpisodeViewHolder, payload the episode's MediaInfo and extra the
 * RemoteMediaClient; the chosen item plays the episode now, next or at the end of the queue.
 */
public final class s_2 implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object holder;
    public final Object payload;
    public final Object extra;

    public s_2(int kind, Object holder, Object payload, Object extra) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            default: {
                LatestEpisodesAdapter.EpisodeViewHolder viewHolder = (LatestEpisodesAdapter.EpisodeViewHolder) holder;
                return queue(viewHolder.outer.context, (MediaInfo) payload, (RemoteMediaClient) extra, item);
            }
        }
    }

    /**
     * A detached, non-empty local queue is reloaded with the item appended; an empty queue starts
     * with the item; otherwise the item is played now, inserted next or appended. Play now opens
     * the expanded controls.
     */
    public static boolean queue(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, MenuItem item) {
        CastQueueState cast = CastQueueState.getInstance(context);
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
        MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
        String toastMessage = null;
        if (cast.detached && cast.getCount() > 0) {
            if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            remoteMediaClient.queueLoad(CastQueueBuilder.append(cast.items, mediaQueueItem), cast.getCount(), 0, null);
        } else if (cast.getCount() == 0) {
            remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
        } else {
            int currentItemId = cast.getCurrentItemId();
            if (item.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int position = cast.getPositionByItemId(currentItemId);
                if (position == cast.getCount() - 1) {
                    remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(position, 1, cast), null);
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
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
