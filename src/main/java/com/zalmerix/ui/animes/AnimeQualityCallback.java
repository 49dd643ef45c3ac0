/*
 * Turns the result of resolving an anime episode's source into playback. When several qualities
 * came back, a themed dialog lists their labels and the tapped row's url starts the stream. With
 * the choice flag unset but a non-empty list, the first url starts at once. A null or empty list,
 * or a failed resolve, ends in a short toast. The callback's activity, source and resolver go
 * unchanged to AnimeDetailsActivity.startEpisodeStream, together with the stored AdSlot.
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
 * The resolved links of an anime episode's source: several are offered in a quality list, one
 * streams at once.
 */
public final class AnimeQualityCallback implements InterstitialLoader.ItemActionHolder {
    public final AnimeDetailsActivity.AnimeDetailsActivityCallback callback;
    public final AdSlot linkInfo;

    public AnimeQualityCallback(AnimeDetailsActivity.AnimeDetailsActivityCallback callback, AdSlot linkInfo) {
        this.callback = callback;
        this.linkInfo = linkInfo;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // Read once here, so the dialog's click lambda captures these values instead of reading
        // the callback again when a row is tapped.
        CastMediaRequest source = callback.sourceInfo;
        MediaItem2 anime = callback.resolver;
        if (multipleQualities && qualities != null) {
            // The rows follow list order, so the which index of a tap picks the QualityOption at
            // the same position.
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity, R.style.MyAlertDialogTheme);
            builder.setTitle(callback.activity.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(names, (dialog, which) -> AnimeDetailsActivity.startEpisodeStream(callback.activity,
                    qualities.get(which).url, source, linkInfo, anime));
            builder.show();
        } else if (qualities != null && !qualities.isEmpty()) {
            AnimeDetailsActivity.startEpisodeStream(callback.activity, qualities.get(0).url, source, linkInfo, anime);
        } else {
            Toast.makeText(callback.activity, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(callback.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
