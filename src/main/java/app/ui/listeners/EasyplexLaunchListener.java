/*
 * Captures everything at construction and acts only on click. The first entry of qualities
 * supplies the URL and the episode's source at index supplies the source. Both go to the holder's
 * playEpisode.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import model.Episode;
import quality.QualityOption;

/**
 * The in-app player row of the sheet a resolved source opens: plays the first resolved link with
 * the episode's source at index, then hides the sheet.
 */
public final class EasyplexLaunchListener implements View.OnClickListener {
    public final QualitySelectionListener listener;
    public final Episode episode;
    public final int index;
    public final ArrayList qualities;
    public final Dialog dialog;

    public EasyplexLaunchListener(QualitySelectionListener listener, Episode episode, int index, ArrayList qualities, Dialog dialog) {
        this.listener = listener;
        this.episode = episode;
        this.index = index;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only entry 0 is read, so qualities must hold at least one QualityOption or the click
        // throws.
        String url = ((QualityOption) qualities.get(0)).url;
        listener.holder.playEpisode(index, episode, episode.getSources().get(index), url);
        dialog.hide();
    }
}
