/*
 * Handles the result of resolving an anime stream link into quality options. With several
 * qualities it shows a dialog of quality names, and AnimeStreamDialogListener handles the choice
 * together with the host's source info and resolver plus this link. With one quality it starts
 * playback of the first option and logs its URL. The host supplies the activity, source info and
 * resolver, and an error only shows a toast.
 */
package com.zalmerix.ui.animes;

import app.ui.listeners.AnimeStreamDialogListener;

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

public final class LinkSelectCallback implements InterstitialLoader.ItemActionHolder {
    public final AnimeDetailsActivity.AnimeDetailsActivityCallback host;
    public final AdSlot linkInfo;
    /** The same host, as the web cast choice names it. */
    public final AnimeDetailsActivity.AnimeDetailsActivityCallback callback;

    public LinkSelectCallback(AnimeDetailsActivity.AnimeDetailsActivityCallback host, AdSlot linkInfo) {
        this.host = host;
        this.callback = host;
        this.linkInfo = linkInfo;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualityOptions, boolean isMultiQuality) {
        // isMultiQuality picks the path: true lists every option for the user, while false plays
        // element 0 directly, so on that path the list must hold at least one option.
        if (isMultiQuality) {
            if (qualityOptions != null) {
                // Labels follow list order, so index i in names matches qualityOptions.get(i); for
                // example, options [720p, 1080p] give 720p at item 0 and 1080p at item 1, and the
                // same list goes to the listener.
                CharSequence[] names = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    names[i] = qualityOptions.get(i).quality;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(host.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(host.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Host state is read here, when the dialog is built, not later when the user picks
                // an item.
                CastMediaRequest cSourceInfo = host.sourceInfo;
                AdSlot cLinkInfo = linkInfo;
                MediaItem2 cResolver = host.resolver;
                builder.setItems(names, new AnimeStreamDialogListener(this,
                            qualityOptions,cSourceInfo, cLinkInfo, cResolver));
                builder.show();
            } else {
                // A multi-quality result with a null list shows a short NULL toast and opens no
                // dialog.
                Toast.makeText(host.activity, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            AnimeDetailsActivity.startPlayback(host.activity, qualityOptions.get(0).url,
                    host.sourceInfo,linkInfo, host.resolver);
            AppLogger.instance.log("URL IS :%s", new Object[]{qualityOptions.get(0).url});
        }
    }

    @Override
    public void onError() {
        // Any failure to load options ends in a short Error toast, and no playback starts.
        Toast.makeText(host.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
