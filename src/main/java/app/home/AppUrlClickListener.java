/*
 * Opens a web link on click. The URL comes from the settings the fragment's provider supplies at
 * click time, so a changed setting is picked up without rebuilding the listener. A null or
 * whitespace-only value falls back to the string resource.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalmerix.R;

/**
 * The about dialog's link: opens the settings' more-apps URL, or the yobex link when that is
 * null or blank.
 */
public final class AppUrlClickListener implements View.OnClickListener {
    public final AppConstants fragment;
    public final int action;

    public AppUrlClickListener(AppConstants fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        String url = fragment.settingsProvider.get().getMoreAppsUrl();
        if (url == null || url.trim().isEmpty()) {
            url = fragment.getString(R.string.yobex);
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
