/*
 * Handles two click actions. Action 0 opens a bottom, full-screen dialog of recommended movies by
 * setting the shared moviesViewModel category to "choosed" and observing getMovies() into the
 * dialog's RecyclerView; any other action opens the settings' extra URL in a viewer, or the
 * R.string.yobex address when that URL is missing.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.CastQueueUtil;

import com.zalmerix.R;

public final class RecommendedClickListener implements View.OnClickListener {
    public final AppConstants fragment;
    /**
     * Only 0 opens the dialog; every other value, negatives included, opens a URL.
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
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(fragment.requireActivity().getString(R.string.recommended_for_you));
                // The category is shared with the genre dialogs, so this value replaces
                // "popularmovies" or "trending" if one of them set it last.
                fragment.moviesViewModel.category.setValue("choosed");
                fragment.moviesViewModel.getMovies().observe(fragment.getViewLifecycleOwner(), new com.stripe.android.paymentsheet.f_2(3, fragment, recyclerView));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            default:
                // Null, empty and whitespace-only values all count as missing, through the null
                // check and trim(); for example "  " falls back to the R.string.yobex address.
                if (fragment.sessionManager.getSettings().getExtraUrl() == null || fragment.sessionManager.getSettings().getExtraUrl().trim().isEmpty()) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.yobex))));
                    return;
                } else {
                    // A present URL is passed unchanged to Uri.parse and started from the hosting
                    // activity, while the fallback is started from the fragment.
                    fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.sessionManager.getSettings().getExtraUrl())));
                    return;
                }
        }
    }

    public RecommendedClickListener(AppConstants fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
