/*
 * Reacts to LiveData changes by kind: kind 2 rebuilds a comments list from the emitted value, and
 * kind 3 hands the value to an EpisodeStreamsObserver for an episode row. target and extra hold
 * what each kind casts them to; other kinds ignore the value.
 */
package com.stripe.android.googlepaylauncher;

import ad.AdSlot;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.player.listeners.EpisodeStreamsObserver;
import app.player.listeners.SeasonsAdapter;
import app.ui.listeners.CommentPostObserver2;
import comments.CommentsAdapter;
import model.Episode;

/**
 * LiveData observer holder; kind picks the screen, extra is what the lambda captured.
 */
public final class c_2 implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public c_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 2: {
                // The anime's comments, refetched after a post, fill the comments list.
                CommentPostObserver2 observer = (CommentPostObserver2) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                // Each emission sets a new CommentsAdapter over the full comment list instead of
                // updating the previous adapter.
                recyclerView.setAdapter(new CommentsAdapter(((AdSlot) value).getComments(), observer.activity));
                return;
            }
            // A new EpisodeStreamsObserver is made per emission, bound to the holder and episode
            // captured when this observer was built.
            case 3:
                // The episode's streams from the local database, as the remote path delivers
                // them to EpisodeStreamsObserver.
                new EpisodeStreamsObserver((SeasonsAdapter.EpisodeHolder) target, (Episode) extra).onNext(value);
                return;
            default:
                return;
        }
    }
}
