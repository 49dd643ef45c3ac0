/*
 * Handles the result of resolving an anime stream into quality options. The source info, resolver
 * and link it uses are fixed at construction instead of being read from the host. With several
 * qualities it shows a themed dialog of quality names, and QualityDialogListener handles the
 * choice. With one quality it starts playback of the first option and logs its URL. The host
 * supplies only the activity used for the dialog, toasts and playback.
 */
package com.zalmerix.ui.animes;

import dialogs.QualityDialogListener;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import ad.AdSlot;

import quality.QualityOption;

import list.InterstitialLoader;

import logging.AppLogger;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class QualitySelectCallback implements InterstitialLoader.ItemActionHolder {
    public final AnimeDetailsActivity.AnimeDetailsActivityCallback host;
    public final CastMediaRequest sourceInfo;
    public final AdSlot linkInfo;
    public final MediaItem2 resolver;

    /**
     * The constructor takes its arguments in a different order from the fields: source info,
     * resolver, link, then host.
     */
    public QualitySelectCallback(CastMediaRequest sourceInfo, MediaItem2 resolver,
                                 AdSlot linkInfo, AnimeDetailsActivity.AnimeDetailsActivityCallback host) {
        this.host = host;
        this.sourceInfo = sourceInfo;
        this.linkInfo = linkInfo;
        this.resolver = resolver;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualityOptions, boolean isMultiQuality) {
        // true shows every option for the user to pick, while false plays element 0 at once, so on
        // that path the list must not be empty.
        if (isMultiQuality) {
            if (qualityOptions != null) {
                // Item i in the dialog is option i in the list; for example, [480p, 720p] puts
                // 720p at index 1, and the listener gets that same list.
                CharSequence[] names = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    names[i] = qualityOptions.get(i).quality;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(host.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(host.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                CastMediaRequest cSourceInfo = sourceInfo;
                AdSlot cLinkInfo = linkInfo;
                MediaItem2 cResolver = resolver;
                builder.setItems(names, new QualityDialogListener(this,
                        qualityOptions,cSourceInfo, cLinkInfo, cResolver));
                builder.show();
            } else {
                // A multi-quality result with no list shows a NULL toast instead of a dialog.
                Toast.makeText(host.activity, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            AnimeDetailsActivity.startPlayback(host.activity, qualityOptions.get(0).url,
                    sourceInfo,linkInfo, resolver);
            AppLogger.instance.log("URL IS :%s", new Object[]{qualityOptions.get(0).url});
        }
    }

    @Override
    public void onError() {
        // Load failures only show a short Error toast; nothing is retried or played.
        Toast.makeText(host.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
