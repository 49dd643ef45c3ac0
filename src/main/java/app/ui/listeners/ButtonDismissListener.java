/*
 * Closes a dialog when a view is clicked. An integer action code, fixed at construction, selects a
 * branch of the click handler. Branches differ only in which screen or holder class's static field
 * they read before dismissing, and several read none.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import app.home.AppConstants;
import app.search.ui.MovieListRenderer;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;

// Dismisses the dialog; most actions first read a static field of the screen they belong to.
public final class ButtonDismissListener implements View.OnClickListener{
    /**
     * The dialog is held, not created or shown here; each click dismisses this same instance.
     */
    public final Dialog dialog;
    /**
     * Codes 0 through 17 have their own cases; any other value, negative ones included, falls to
     * default, which still dismisses.
     */
    public final int action;
    
    public ButtonDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // Each of the nineteen branches calls dismiss exactly once and breaks, so a click closes
        // the dialog whatever action holds; e.g. action 8 reads MovieDetailsActivity.CODE first,
        // while action 5 reads nothing.
        switch (action) {
            case 0: {
                int code = AnimeDetailsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 1:
                dialog.dismiss();
                break;
            case 2: {
                int code = BaseActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 3: {
                int code = AppConstants.CODE;
                dialog.dismiss();
                break;
            }
            case 4: {
                int code = SourceListRenderer.SourceListHolder.CODE;
                dialog.dismiss();
                break;
            }
            case 5:
                dialog.dismiss();
                break;
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7:
                dialog.dismiss();
                break;
            case 8: {
                int code = MovieDetailsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.dismiss();
                break;
            }
            case 10: {
                dialog.dismiss();
                break;
            }
            case 11: {
                dialog.dismiss();
                break;
            }
            case 12: {
                int code = MovieListRenderer.MovieListHolder.CODE;
                dialog.dismiss();
                break;
            }
            case 13:
                dialog.dismiss();
                break;
            case 14: {
                // Action 14 reads ZERO_CODE, not CODE, from the series details screen.
                int code = SerieDetailsActivity.ZERO_CODE;
                dialog.dismiss();
                break;
            }
            case 15: {
                int code = SettingsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            // Reached by any action outside 0 to 17; it behaves like the plain cases.
            default:
                dialog.dismiss();
                break;
        }
    }
}
