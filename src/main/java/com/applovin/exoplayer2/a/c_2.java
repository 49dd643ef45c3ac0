/*
 * Popup-menu listener that, for kind 4, takes a context from the episode row's view and hands the
 * click to a queue menu listener for the captured media and cast client.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import app.download3.QueueMenuItemListener;
import app.player.listeners.SeasonsAdapter;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Popup-menu listener holder; kind picks the screen, the media and its cast client are what the
 * lambda captured.
 */
public final class c_2 implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;

    public c_2(int kind, Object target, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = kind;
        this.target = target;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 4: {
                // An episode's cast-queue menu: play now, play next or add to the queue.
                Context context = ((SeasonsAdapter.EpisodeHolder) target).itemView.getContext();
                // A new QueueMenuItemListener is made on each click, with 0 as its last argument.
                // Its result tells the menu whether the click was handled.
                return new QueueMenuItemListener(context, mediaInfo, remoteMediaClient, 0).onMenuItemClick(item);
            }
            default:
                // Other kinds report the click as not handled.
                return false;
        }
    }
}
