/*
 * Handles taps on a dialog's close button. For every `action` value, 0 through 22 and any other
 * value via default, the click dismisses the dialog and returns. Some cases first read a static
 * constant from another class, such as a request code or view type, into a local before
 * dismissing; this read does not change the outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import app.home.AppConstants;
import app.player.ads2.EpisodeAdapter2;
import app.player.listeners.SeasonsAdapter;
import app.playback.AdsManager;
import app.search.ui.MovieListRenderer;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

public final class DismissDialogClickListener implements View.OnClickListener {

    /**
     * The dialog that a tap closes; it is set once in the constructor and never replaced.
     */
    public final Dialog dialog;

    /**
     * Identifies which screen or adapter created the listener. It only selects which static
     * constant, if any, is read before the same dismissal.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        // Each case returns straight after dismiss(), so there is no fall-through between cases.
        switch (this.action) {
            case 0:
                Dialog dialog = (this.dialog);
                {
                    int i = AnimeDetailsActivity.REQUEST_CODE;
                    // dismiss() removes the dialog for good, unlike hide() in
                    // DialogOptionClickListener, which leaves it able to be shown again.
                    dialog.dismiss();
                    return;
                }
            case 1:
                Dialog dialog1 = (this.dialog);
                {
                    // Reads an episode holder's view type before closing; the dismissal is the
                    // same as in every other case.
                    int i2 = EpisodeAdapterOwner.EpisodeHolder.viewType;
                    dialog1.dismiss();
                    return;
                }
            case 2:
                Dialog dialog2 = (this.dialog);
                {
                    dialog2.dismiss();
                    return;
                }
            case 3:
                Dialog dialog3 = (this.dialog);
                {
                    // Cases 3, 4 and 5 all read the same AppConstants value, so they behave the
                    // same.
                    int i3 = AppConstants.DISPATCH;
                    dialog3.dismiss();
                    return;
                }
            case 4:
                Dialog dialog4 = (this.dialog);
                {
                    int i4 = AppConstants.DISPATCH;
                    dialog4.dismiss();
                    return;
                }
            case 5:
                Dialog dialog5 = (this.dialog);
                {
                    int i5 = AppConstants.DISPATCH;
                    dialog5.dismiss();
                    return;
                }
            case 6:
                Dialog dialog6 = (this.dialog);
                {
                    dialog6.dismiss();
                    return;
                }
            case 7:
                Dialog dialog7 = (this.dialog);
                {
                    int i6 = SourceListRenderer.SourceListHolder.viewType;
                    dialog7.dismiss();
                    return;
                }
            case 8:
                Dialog dialog8 = (this.dialog);
                {
                    dialog8.dismiss();
                    return;
                }
            case 9:
                Dialog dialog9 = (this.dialog);
                {
                    dialog9.dismiss();
                    return;
                }
            case 10:
                Dialog dialog10 = (this.dialog);
                {
                    int i7 = MovieDetailsActivity.REQUEST_CODE;
                    dialog10.dismiss();
                    return;
                }
            case 11:
                Dialog dialog11 = (this.dialog);
                {
                    dialog11.dismiss();
                    return;
                }
            case 12:
                Dialog dialog12 = (this.dialog);
                {
                    int i9 = EpisodeAdapter2.EpisodeViewHolder.VIEW_TYPE;
                    dialog12.dismiss();
                    return;
                }
            case 13:
                Dialog dialog13 = (this.dialog);
                {
                    int i10 = MovieListRenderer.MovieListHolder.viewType;
                    dialog13.dismiss();
                    return;
                }
            case 14:
                Dialog dialog14 = (this.dialog);
                {
                    dialog14.dismiss();
                    return;
                }
            case 15:
                Dialog dialog15 = (this.dialog);
                {
                    int i11 = SeasonsAdapter.EpisodeHolder.viewType;
                    dialog15.dismiss();
                    return;
                }
            case 16:
                Dialog dialog16 = (this.dialog);
                {
                    int i12 = SerieDetailsActivity.REQUEST_CODE;
                    dialog16.dismiss();
                    return;
                }
            case 17:
                Dialog dialog17 = (this.dialog);
                {
                    // Cases 16 and 17 both read the series screen's request code before closing.
                    int i13 = SerieDetailsActivity.REQUEST_CODE;
                    dialog17.dismiss();
                    return;
                }
            case 18:
                Dialog dialog18 = (this.dialog);
                {
                    dialog18.dismiss();
                    return;
                }
            case 19:
                Dialog dialog19 = (this.dialog);
                {
                    int i14 = AdsManager.AdsManagerCallback.viewType;
                    dialog19.dismiss();
                    return;
                }
            case 20:
                Dialog dialog20 = (this.dialog);
                {
                    dialog20.dismiss();
                    return;
                }
            case 21:
                Dialog dialog21 = (this.dialog);
                {
                    dialog21.dismiss();
                    return;
                }
            case 22:
                Dialog dialog22 = (this.dialog);
                {
                    dialog22.dismiss();
                    return;
                }
            // Values above 22 or below 0 land here and still close the dialog, so an unexpected
            // action code cannot leave the sheet open.
            default:
                Dialog dialog23 = (this.dialog);
                {
                    dialog23.dismiss();
                    return;
                }
        }
    }

    // constructor
    public DismissDialogClickListener(Dialog dialog, int i) {
        // The parameter order is dialog first and action code second, the reverse of the field
        // declarations.
        this.action = i;
        this.dialog = dialog;
    }
}
