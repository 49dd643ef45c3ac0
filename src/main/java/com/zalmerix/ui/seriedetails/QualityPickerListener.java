/*
 * Handles the quality lookup for a chosen series episode: several options become a quality dialog,
 * and a single option plays at once. It holds its own source info and episode reference, given at
 * construction, and passes those to both the dialog click handler and the player. The holder and
 * observer fields point to the same object, so code that reaches either one sees the same
 * activity.
 */
package com.zalmerix.ui.seriedetails;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import app.player.listeners.SerieSourceClickListener;

import app.ui.AppUtils;

import ad.AdSlot;

import serie.CastMediaRequest;

import serie.MediaItem2;

import list.InterstitialLoader;

import quality.QualityOption;

import logging.AppLogger;

import java.util.ArrayList;

public final class QualityPickerListener implements InterstitialLoader.ItemActionHolder {
    public final MediaItem2 episodeRef;
    public final AdSlot adSource;
    public final CastMediaRequest sourceInfo;
    public final SerieDetailsActivity.PlaybackSourceObserver holder;
    /** The same observer, as the episode choice listener names it. */
    public final SerieDetailsActivity.PlaybackSourceObserver observer;

    public QualityPickerListener(SerieDetailsActivity.PlaybackSourceObserver holder, AdSlot adSource, CastMediaRequest sourceInfo, MediaItem2 episodeRef) {
        this.holder = holder;
        this.observer = holder;
        this.adSource = adSource;
        this.sourceInfo = sourceInfo;
        this.episodeRef = episodeRef;
    }

    @Override
    public final void onError() {
        AppUtils.showToast(holder.activity.getApplicationContext(), "Error");
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean multiple) {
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
                // Quality labels fill the dialog in list order, so a clicked index matches the
                // same position in the list handed to the click handler.
                builder.setItems(options, new SerieSourceClickListener(this, this.adSource, list, sourceInfo, episodeRef));
                builder.show();
            } else {
                AppUtils.showToast(holder.activity, "NULL");
            }
        } else {
            // The player launches before the URL is logged. The log line reads the first entry
            // again, so this branch expects at least one option.
            SerieDetailsActivity.launchPlayerWithTitle(holder.activity, list.get(0).url, sourceInfo, adSource, episodeRef);
            String url = list.get(0).url;
            Object[] args = new Object[]{url};
            AppLogger.instance.log("URL IS :%s", args);
        }
    }
}
