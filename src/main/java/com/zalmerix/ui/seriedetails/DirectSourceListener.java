/*
 * Takes the result of a quality lookup for a series source and either starts playback at once or
 * lets the user pick a quality. When several options come back, each option's quality label
 * becomes a dialog item. The click handler receives this listener, the ad slot, the full list and
 * the observer's source info and episode, so it can map the chosen index back to a URL. With a
 * single option, the first URL goes straight to the player.
 */
package com.zalmerix.ui.seriedetails;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import app.player.listeners.SerieSourceDialogListener;

import app.ui.AppUtils;

import ad.AdSlot;

import list.InterstitialLoader;

import quality.QualityOption;

import java.util.ArrayList;

public final class DirectSourceListener implements InterstitialLoader.ItemActionHolder {
    public final SerieDetailsActivity.PlaybackSourceObserver holder;
    public final AdSlot adSource;

    public DirectSourceListener(SerieDetailsActivity.PlaybackSourceObserver holder, AdSlot adSource) {
        this.holder = holder;
        this.adSource = adSource;
    }

    @Override
    public final void onError() {
        AppUtils.showToast(holder.activity.getApplicationContext(), "Error");
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean multiple) {
        // The multiple flag alone picks the branch. In the multiple case a null list only shows a
        // toast.
        if (multiple) {
            if (list != null) {
                CharSequence[] options = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    options[i] = list.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.activity.getString(R.string.select_qualities));
                // the dialog can be cancelled with back or an outside tap
                builder.setCancelable(true);
                builder.setItems(options, new SerieSourceDialogListener(this, adSource, list, holder.sourceInfo, holder.episodeRef));
                builder.show();
            } else {
                AppUtils.showToast(holder.activity.getApplicationContext(), "NULL");
            }
        } else {
            // Source info and episode come from the observer, not from fields of this listener.
            // This branch expects the list to hold at least one entry.
            SerieDetailsActivity.launchPlayerWithTitle(holder.activity, list.get(0).url, holder.sourceInfo, adSource, holder.episodeRef);
        }
    }
}
