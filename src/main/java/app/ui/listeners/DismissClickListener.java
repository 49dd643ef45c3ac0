/*
 * Closes a dialog when its view is tapped. The kind given at construction only decides which
 * static field of a related class, if any, is read first. Every kind, including values outside 0
 * through 24, then reaches the same dismiss call, so the dialog is dismissed rather than hidden as
 * in the selection listeners.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.PlaybackActions.PlaybackActionHandler;
import app.ads.SourceListRenderer.SourceListHolder;
import app.ui.adapters.DownloadAdapter.DownloadViewHolder;
import app.ui.browse.CategoryAdapter.CategoryViewHolder;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Cases 0 through 24 are listed; most of them, and any other value, do nothing before the
     * dismiss.
     */
    public final int kind;
    public final Dialog dialog;

    /**
     * Unlike the other dialog listeners, only the dialog and the kind are stored.
     */
    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Some kinds read a static field of the screen that opened the dialog before it is closed.
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                int classInit = EpisodeAdapterOwner.EpisodeHolder.CLASS_INIT;
                break;
            }
            case 2:
                break;
            case 3:
                break;
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                int classInit = PlaybackActionHandler.AD_REQUEST_CODE;
                break;
            }
            case 7: {
                int classInit = SourceListHolder.CODE;
                break;
            }
            case 8:
                break;
            case 9: {
                int classInit = CategoryViewHolder.CLASS_INIT;
                break;
            }
            case 10: {
                int classInit = DownloadViewHolder.VIEW_TYPE;
                break;
            }
            case 11: {
                break;
            }
            case 12: {
                break;
            }
            case 13: {
                break;
            }
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17: {
                int classInit = SerieDetailsActivity.CLASS_INIT;
                break;
            }
            case 18: {
                int classInit = SettingsActivity.CLASS_INIT;
                break;
            }
            case 19: {
                // Kinds 19 and 20 read the same field.
                int classInit = StreamingetailsActivity.CLASS_INIT;
                break;
            }
            case 20: {
                int classInit = StreamingetailsActivity.CLASS_INIT;
                break;
            }
            case 21:
                break;
            case 22:
                break;
            case 23:
                break;
            case 24:
                break;
            default:
                break;
        }
        // Runs after the switch for every kind; a case that returned instead of breaking would
        // leave the dialog open.
        this.dialog.dismiss();
    }
}
