package app.ui.adapters;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.QualityDialogListener;

import com.zalmerix.R;

import quality.QualityOption;

import java.util.ArrayList;

import list.InterstitialLoader.ItemActionHolder;

import content.ContentState;

/**
 * Receives the quality options loaded for a row's item and turns them into the download options
 * dialog. With showQualityDialog set, it lists each option's quality label in a cancelable dialog,
 * and QualityDialogListener handles the pick together with the item and the full list. Otherwise
 * it skips the choice and opens the options for the first option's url. A null list in dialog mode
 * and any load error both end in a short toast.
 */
public final class DownloadQualityCallback implements ItemActionHolder {
    public final DownloadAdapter.DownloadViewHolder holder;
    public final ContentState item;

    public DownloadQualityCallback(DownloadAdapter.DownloadViewHolder holder, ContentState item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean showQualityDialog) {
        if (showQualityDialog) {
            if (qualities != null) {
                // Store labels in a list
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityLabels[i] = (qualities.get(i)).quality;
                }

                // Show quality selection dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.getAdapter().context, R.style.MyAlertDialogTheme);
                String title = holder.getAdapter().context.getString(R.string.select_qualities);
                builder.setTitle(title);

                builder.setCancelable(true);


                // Set the list of qualities and the link to click listener method
                builder.setItems(qualityLabels, new QualityDialogListener(3, this, item, qualities));

                // Show the dialog
                builder.show();
            } else {
                // Show toast when no quality list was returned
                Toast.makeText(holder.getAdapter().context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
           // This path needs at least one option, since index 0 is read without a null or empty
           // check.
           DownloadAdapter.DownloadViewHolder.showDownloadOptions(holder, item, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.getAdapter().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
