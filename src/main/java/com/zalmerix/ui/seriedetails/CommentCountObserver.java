/*
 * Turns a fetched AdSlot into the comments label of SerieDetailsActivity. A non-empty comment list
 * sets the count text, and an empty one hides the whole comments layout. Only onNext acts;
 * subscription, errors and completion are ignored, so a failed fetch leaves the label as it was.
 */
package com.zalmerix.ui.seriedetails;

import android.annotation.SuppressLint;
import android.view.View;

import ad.AdSlot;
import com.zalmerix.R;
import disposable.Disposable;
import observers.ResultObserver;
import org.jetbrains.annotations.NotNull;
import app.ui.AppUtils;

/**
 * Shows the number of comments of a show on the comments label, or hides the
 * comments section when there are none.
 */
public final class CommentCountObserver implements ResultObserver {

    public final SerieDetailsActivity activity;

    public CommentCountObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onSubscribe(@NotNull Disposable d) { }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object t) {
        AdSlot adSlot = (AdSlot) t;
        SerieDetailsActivity a = activity;

        // Example: three comments give the comment_size_views string followed by
        // AppUtils.formatCount(3), and the label stays visible.
        if (!adSlot.getComments().isEmpty()) {
            a.binding.commentsCount.setText(
                    a.getString(R.string.comment_size_views) + AppUtils.formatCount(adSlot.getComments().size())
            );
        } else {
            a.binding.commentsLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onError(@NotNull Throwable error) { }
    @Override public void onComplete() { }
}
