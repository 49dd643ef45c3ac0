/*
 * Opens a full-screen, bottom-anchored movie list dialog on click, choosing its content by action:
 * 0 shows the most popular movies, any other value shows trending ones. Both paths write a
 * category into the fragment's shared moviesViewModel, then observe getMovies() with the
 * fragment's view lifecycle and hand the results to an observer that fills the dialog's
 * RecyclerView.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogDismissListener2;

import com.zalmerix.R;

import dialogs.DialogAnimator;

public final class GenreDialogClickListener implements View.OnClickListener {
    public final AppConstants fragment;
    /**
     * Selects the branch in onClick; only 0 is singled out, so 1, 2 or a negative value all open
     * the trending dialog.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AppConstants fragment = this.fragment;
        switch (i) {
            case 0:
                int flag = AppConstants.staticFlag;
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_movies_by_genres, false));
                CastQueueUtil.prepareWindow(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(fragment.requireActivity().getString(R.string.most_popular));
                // moviesViewModel is shared with the fragment's other dialogs, so this category
                // replaces any value an earlier dialog set; it is written before getMovies() is
                // called and observed.
                fragment.moviesViewModel.category.setValue("popularmovies");
                // MovieListObserver type 0 ignores a null paged list and otherwise sets up a
                // 4-column grid on this dialog's RecyclerView.
                fragment.moviesViewModel.getMovies().observe(fragment.getViewLifecycleOwner(), new MovieListObserver(fragment, recyclerView, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            default:
                int flag2 = AppConstants.staticFlag;
                Dialog dialog2 = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params2 = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog2, 1, R.layout.dialog_movies_by_genres, false));
                CastQueueUtil.prepareWindow(dialog2, params2);
                params2.gravity = Gravity.BOTTOM;
                params2.width = WindowManager.LayoutParams.MATCH_PARENT;
                params2.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView2 = (RecyclerView) dialog2.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog2.findViewById(R.id.movietitle)).setText(fragment.requireActivity().getString(R.string.trending_now));
                // Same steps as action 0 with the "trending" category and title; only the observer
                // and the close-button wiring differ.
                fragment.moviesViewModel.category.setValue("trending");
                fragment.moviesViewModel.getMovies().observe(fragment.getViewLifecycleOwner(),
                        new com.stripe.android.paymentsheet.paymentdatacollection.a_2(3, fragment, recyclerView2));
                dialog2.show();
                dialog2.getWindow().setAttributes(params2);
                // Unlike action 0, the close view is bound through DialogAnimator together with
                // the layout params, rather than given a listener built from the dialog alone.
                DialogAnimator.bindCloseButton(dialog2, 3, dialog2.findViewById(R.id.bt_close), params2);
                return;
        }
    }

    public GenreDialogClickListener(AppConstants fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
