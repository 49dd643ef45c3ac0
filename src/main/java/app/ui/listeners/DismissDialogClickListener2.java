/*
 * Closes a dialog when its button is tapped. The type field picks a switch case, but every case,
 * including the default for values outside 0 to 15, calls dismiss on the same dialog, so the
 * dialog closes whatever type is given. Some cases also read a static value from another class
 * before dismissing. That value plays no part in whether or how the dialog closes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.LatestEpisodesAdapter;

import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.settings.SettingsActivity;

import dialogs.DialogHost;
import app.player.listeners.SeasonsAdapter;
import app.player.ads2.LiveTvAdapter;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    /**
     * Chooses the switch case; any int is accepted because the default case dismisses too.
     */
    public final int type;
    public final Dialog dialog;

    /**
     * The constructor takes the dialog first and the type second, the reverse of the field order.
     */
    public DismissDialogClickListener2(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                // dismiss removes the dialog and runs its dismiss listener, unlike the hide calls
                // other listeners in this package use, which only make the dialog invisible.
                dialog.dismiss();
                break;
            case 1: {
                int init = DialogHost.classInit;
                dialog.dismiss();
                break;
            }
            case 2: {
                int init = DialogHost.classInit;
                dialog.dismiss();
                break;
            }
            case 3:
                dialog.dismiss();
                break;
            case 4: {
                int init = LatestEpisodesAdapter.EpisodeViewHolder.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }
            case 5: {
                int init = MovieDetailsActivity.classInit;
                dialog.dismiss();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7: {
                dialog.dismiss();
                break;
            }
            case 8: {
                int init = EasyPlexMainPlayer.classInit;
                dialog.dismiss();
                break;
            }
            case 9: {
                int init = LiveTvAdapter.LiveTvViewHolder.ITEM_TYPE;
                dialog.dismiss();
                break;
            }
            case 10: {
                int init = SeasonsAdapter.EpisodeHolder.viewType;
                dialog.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12: {
                int init = SettingsActivity.classInit;
                dialog.dismiss();
                break;
            }
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            // Negative values and values above 15 reach here and still dismiss.
            default:
                dialog.dismiss();
                break;
        }
    }
}
