/*
 * Menu click listener for a card's cast-queue popup: it stores the kind, holder, media info and
 * remote client, and on each click hands the item to a newly built MultiCallbackListener,
 * returning that listener's result.
 */
package com.google.android.exoplayer2.analytics;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.ads.LatestEpisodesAdapter;
import app.ui.callbacks.MultiCallbackListener;

/**
 * Merged-lambda holder: the cast-queue popup of a latest-episodes card. Kind 1: holder is the
 * card's LatestEpisodesAdapter.EpisodeViewHolder, payload the episode's MediaInfo and extra the
 * RemoteMediaClient; the chosen item plays the episode now, next or at the end of the queue, as
 * MultiCallbackListener's queue popup does.
 */
public final class s_2 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Any kind reaches the default branch; the casts below throw ClassCastException if holder,
     * payload or extra are of other types.
     */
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
                // Nothing is cached here: each click gets its own MultiCallbackListener built from
                // the same three captured values.
                return new MultiCallbackListener(viewHolder.outer.context, (MediaInfo) payload, (RemoteMediaClient) extra).onMenuItemClick(item);
            }
        }
    }
}
