/*
 * One class serving both as an action and as a popup-menu listener. run() handles kinds 10 and 11,
 * which change local watchlists. onMenuItemClick handles kind 9, deleting a comment. Each branch
 * casts target and extra to the types its kind expects, and a mismatch throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import functions.Action;
import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import com.zalmerix.R;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;
import comments.CommentsAdapter;
import logging.AppLogger;
import comments.CommentResponse;
import models.AnimeItem;
import models.StreamItem;

/**
 * Action and popup-menu holder; kind picks the task, target and extra are what the lambda
 * captured.
 */
public final class v_2 implements Action, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public v_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Kinds other than 10 and 11 do nothing when run.
        switch (kind) {
            case 10: {
                // The anime leaves the local watchlist.
                AnimeViewModel viewModel = (AnimeViewModel) target;
                // Removes the captured AnimeItem through the view model's data source DAO.
                viewModel.dataSource.animeDao.delete((AnimeItem) extra);
                return;
            }
            case 11: {
                // The stream joins the local watchlist (kind 6 of d_2 removes it).
                StreamingDetailViewModel viewModel = (StreamingDetailViewModel) target;
                StreamItem stream = (StreamItem) extra;
                // The title is logged before the insert, so the log line appears even if the
                // insert fails.
                AppLogger.tree.log("Adding %s to database", new Object[]{stream.getTitle()});
                // Inserted through the repository's streaming DAO.
                viewModel.repository.streamingDao.insert(stream);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only kind 9 handles menu clicks; the others return false.
        switch (kind) {
            case 9:
                // The comment menu's delete entry, shown only to the comment's author.
                if (item.getItemId() == R.id.delete_menu) {
                    CommentsAdapter.ViewHolder holder = (CommentsAdapter.ViewHolder) target;
                    holder.adapter.deleteComment((CommentResponse) extra);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
