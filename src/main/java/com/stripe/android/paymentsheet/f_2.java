/*
 * Handles five LiveData results by kind: stored download rows go into the repository's LiveData,
 * recommended titles fill a dialog grid, a saved suggestion closes its form, cached download
 * progress goes to a DownloadProgressListener, and refreshed series comments rebuild the comment
 * list. target and extra are cast per kind; unknown kinds ignore the value.
 */
package com.stripe.android.paymentsheet;

import ad.AdSlot;
import android.app.Dialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.ImageLoader;
import app.download2.DownloadRepository;
import app.player.ads2.DownloadProgressListener;
import app.player.ads2.EpisodeAdapter;
import app.player.listeners.CommentSendObserver;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import comments.CommentsAdapter;
import app.home.AppConstants;
import java.util.List;
import model.Episode;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen, extra is what the lambda captured.
 */
public final class f_2 implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public f_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The stored rows pass straight on to the repository's downloads.
                ((DownloadRepository) target).downloads.setValue((List) value);
                return;
            case 3: {
                // The recommended titles fill the dialog's grid, as the genre dialog's grid is
                // filled.
                AppConstants fragment = (AppConstants) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                // A new ImageLoader is made per emission; the layout manager, decoration and
                // adapter are all set before load hands it the PagedList.
                ImageLoader moviesAdapter = new ImageLoader(fragment.requireActivity(), 2);
                recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 4));
                recyclerView.addItemDecoration(new SpacingDecoration(3, AppUtils.dpToPx(fragment.requireActivity(), 0)));
                recyclerView.setAdapter(moviesAdapter);
                moviesAdapter.load((PagedList) value);
                return;
            }
            // Only extra is used; the emitted value itself is not read, so any emission closes the
            // form.
            case 4:
                // The suggestion is saved: its form closes.
                ((Dialog) extra).dismiss();
                return;
            // A new listener is made per emission for the captured holder and episode, then given
            // the value through onNext.
            case 5:
                // The episode's cached download progress, as the remote path delivers it.
                new DownloadProgressListener((EpisodeAdapter.EpisodeViewHolder) target, (Episode) extra).onNext(value);
                return;
            // Each emission sets a new CommentsAdapter over the full comment list, built with the
            // observer's activity.
            case 6: {
                // The series' comments, refetched after a post, fill the comments list.
                CommentSendObserver observer = (CommentSendObserver) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                recyclerView.setAdapter(new CommentsAdapter(((AdSlot) value).getComments(), observer.activity));
                return;
            }
            default:
                return;
        }
    }
}
