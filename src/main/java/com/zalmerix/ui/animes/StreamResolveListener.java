/*
 * Turns the links an embedded anime server resolved to into playback through
 * AnimeDetailsActivity.startPlayback. When several qualities came back, the user picks one of
 * their labels in a themed dialog. With the choice flag unset, the first url plays at once. A null
 * or empty list, or a resolve error, only shows a toast. The server, series and AdSlot given to
 * the constructor go unchanged to every playback start, and host supplies the activity for the
 * dialog, the toasts and the player.
 */
package com.zalmerix.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import ad.AdSlot;
import list.InterstitialLoader;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * The links an embedded anime server resolved to: one plays at once, several are offered in a
 * quality list first.
 */
public final class StreamResolveListener implements InterstitialLoader.ItemActionHolder {
    public final CastMediaRequest server;
    public final MediaItem2 serie;
    public final AdSlot response;
    public final AnimeDetailsActivity.DialogHost host;

    public StreamResolveListener(CastMediaRequest server, MediaItem2 serie, AdSlot response, AnimeDetailsActivity.DialogHost host) {
        this.server = server;
        this.serie = serie;
        this.response = response;
        this.host = host;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // The dialog needs both the flag and a non-null list; a true flag with a null list ends at
        // the toast.
        if (multipleQualities && qualities != null) {
            // The label array matches the list index for index, so which selects the matching
            // QualityOption's url.
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(host.activity, R.style.MyAlertDialogTheme);
            builder.setTitle(host.activity.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(names, (dialog, which) ->
                    AnimeDetailsActivity.startPlayback(host.activity, qualities.get(which).url, server, response, serie));
            builder.show();
        } else if (qualities != null && !qualities.isEmpty()) {
            // Without the choice flag only the first entry is used, whatever else the list holds.
            AnimeDetailsActivity.startPlayback(host.activity, qualities.get(0).url, server, response, serie);
        } else {
            Toast.makeText(host.activity, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(host.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
