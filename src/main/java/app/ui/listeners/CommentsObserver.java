/*
 * Refreshes the comments list when a result arrives: onNext casts the emitted value to AdSlot,
 * loads its comments into the adapter stored on the holder's outer owner, and redraws the whole
 * list. Subscription, completion and errors are ignored, so a failed request leaves the list
 * unchanged.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import ad.AdSlot;
import observers.ResultObserver;
import disposable.Disposable;

public final class CommentsObserver implements ResultObserver {
    public final EpisodeAdapterOwner.EpisodeHolder owner;

    public CommentsObserver(EpisodeAdapterOwner.EpisodeHolder episodeHolder) {
        this.owner = episodeHolder;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(Object obj) {
        // The cast assumes the stream only emits AdSlot values; anything else throws
        // ClassCastException here. The adapter is read from owner.outer each time, so it fills
        // whichever adapter that field holds when the result arrives.
        AdSlot ad = (AdSlot) obj;
        this.owner.outer.commentsAdapter.setData(ad.getComments(), this.owner.outer.context, this.owner.outer.settingsManager, this.owner.outer.repository);
        this.owner.outer.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable v) {

    }
}
