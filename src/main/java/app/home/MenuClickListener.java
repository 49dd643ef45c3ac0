/*
 * Handles three menu actions on click. Action 0 opens a bottom, full-screen dialog of streaming
 * genres by writing "streaming" into the fragment's streamingViewModel title and observing a
 * LiveData derived from it; action 1 opens the settings' main URL and any other value opens the
 * menu URL, both falling back to the R.string.yobex address when the setting is missing.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import androidx.lifecycle.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.GenreItemsObserver;
import app.ui.browse.GenreListMapper;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogCloseHelper;

import com.zalmerix.R;
import com.zalmerix.ui.viewmodels.StreamingGenresViewModel;

public final class MenuClickListener implements View.OnClickListener {
    public final AppConstants fragment;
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
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(fragment.requireActivity().getString(R.string.streaming_home));
                // streamingViewModel is shared on the fragment, so this value replaces any earlier
                // title.
                fragment.streamingViewModel.title.setValue("streaming");
                StreamingGenresViewModel streamingGenresViewModel = fragment.streamingViewModel;
                // Results go to GenreItemsObserver with this dialog's RecyclerView, bound to the
                // fragment's view lifecycle.
                h1_2.c(streamingGenresViewModel.title, new GenreListMapper(streamingGenresViewModel, 3)).observe(fragment.getViewLifecycleOwner(), new GenreItemsObserver(1, fragment, recyclerView));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                DialogCloseHelper.bindCloseButton(dialog, 3, dialog.findViewById(R.id.bt_close), params);
                return;
            case 1:
                // Only an empty string counts as missing here, so a blank value such as " " is
                // parsed and opened, and a null URL throws NullPointerException before any intent
                // is built.
                if (fragment.sessionManager.getSettings().getMainUrl().isEmpty()) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.yobex))));
                    return;
                } else {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.sessionManager.getSettings().getMainUrl())));
                    return;
                }
            default:
                // Here null, empty and whitespace-only values all count as missing, through the
                // null check and trim().
                if (fragment.sessionManager.getSettings().getMenuUrl() == null || fragment.sessionManager.getSettings().getMenuUrl().trim().isEmpty()) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.yobex))));
                    return;
                } else {
                    // This branch starts the viewer from the activity while the fallback starts it
                    // from the fragment; an ACTION_VIEW with no app to handle it throws
                    // ActivityNotFoundException, which nothing here catches.
                    fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.sessionManager.getSettings().getMenuUrl())));
                    return;
                }
        }
    }

    public MenuClickListener(AppConstants fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
