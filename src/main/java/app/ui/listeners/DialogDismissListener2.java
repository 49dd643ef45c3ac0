/*
 * Closes a dialog on click, choosing a switch branch by an integer action code fixed at
 * construction. Every branch ends in the same dismissal; branches differ only in which screen,
 * adapter or ads class's static field they read first, and several read none.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import app.home.AppConstants;
import app.playback.AdsManager;
import app.search.ui.DiscoverAdapter;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;

// Dismisses the dialog; most actions first read a static field of the screen they belong to.
public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Held, not created or shown here; each click dismisses this one instance.
     */
    public final Dialog dialog;
    /**
     * Codes 0 through 17 have their own cases; any other value, negative included, reaches
     * default, which dismisses as well.
     */
    public final int action;
    
    public DialogDismissListener2(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Each of the nineteen branches dismisses once and breaks, so no action value leaves the
        // dialog open; e.g. action 6 reads MovieDetailsActivity.CODE first, action 3 reads
        // nothing.
        switch (action) {
            case 0: {
                int code = AnimeDetailsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 1: {
                int code = AppConstants.CODE;
                dialog.dismiss();
                break;
            }
            // Actions 1 and 2 behave the same, both reading AppConstants.CODE.
            case 2: {
                int code = AppConstants.CODE;
                dialog.dismiss();
                break;
            }
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5: {
                int code = SourceListRenderer.SourceListHolder.CODE;
                dialog.dismiss();
                break;
            }
            case 6: {
                int code = MovieDetailsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 7: {
                dialog.dismiss();
                break;
            }
            case 8: {
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.dismiss();
                break;
            }
            case 10: {
                // Action 10 reads a TYPE field of the discover view holder rather than a CODE
                // field.
                int type = DiscoverAdapter.DiscoverViewHolder.TYPE;
                dialog.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12: {
                int code = EpisodeDetailsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 13: {
                int code = SettingsActivity.CODE;
                dialog.dismiss();
                break;
            }
            case 14: {
                int code = AdsManager.AdsManagerCallback.CODE;
                dialog.dismiss();
                break;
            }
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            // Covers every action outside 0 to 17.
            default:
                dialog.dismiss();
                break;
        }
    }
}
