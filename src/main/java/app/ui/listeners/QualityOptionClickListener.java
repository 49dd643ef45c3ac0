/*
 * Plays a stream in the quality the user clicked. It serves two callers, told apart by the kind
 * set by the constructor used: an episode picker owned by a QualitySelectionListener (kind 0) or a
 * media item picker owned by a source list holder (kind 1). On click it casts listener and item
 * back to the constructor's types, resolves the chosen QualityOption, starts playback and hides
 * the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import model.Episode;
import serie.MediaItem2;

import java.util.ArrayList;

public final class QualityOptionClickListener implements View.OnClickListener {
    /**
     * Final and set only by the constructors, so it is always 0 or 1.
     */
    public final int kind;
    public final ItemActionHolder listener;
    public final Object item;
    public final int index;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;
    
    public QualityOptionClickListener(QualitySelectionListener listener, Episode item, int index, ArrayList qualities, int position, Dialog dialog) {
        this.kind = 0;
        this.listener = listener;
        this.item = item;
        this.index = index;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }
    /**
     * Argument order differs from the episode constructor: qualities comes before index here.
     */
    public QualityOptionClickListener(SourceListRenderer.SourceListHolder.ItemActionHolder listener, MediaItem2 item, ArrayList qualities, int index, int position, Dialog dialog) {
        this.kind = 1;
        this.listener = listener;
        this.item = item;
        this.qualities = qualities;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                QualitySelectionListener list = (QualitySelectionListener) listener;
                Episode episode = (Episode) item;
                // For episodes, position picks the quality and index picks the source; index 1
                // with position 2 plays source 1 at the third quality's URL.
                String qualityUrl = ((QualityOption) qualities.get(position)).url;
                list.holder.playEpisode(index, episode, episode.getSources().get(index), qualityUrl);
                dialog.hide();
                break;
            // Kind 1 lands here, since kind never holds any other value.
            default:
                SourceListRenderer.SourceListHolder.ItemActionHolder list1 = (SourceListRenderer.SourceListHolder.ItemActionHolder) listener;
                MediaItem2 item1 = (MediaItem2) item;
                // For media items the roles flip: index picks the quality, whose url and label
                // both go to playWithQuality, and position passes through.
                String url = ((QualityOption) qualities.get(index)).url;
                String quality = ((QualityOption) qualities.get(index)).quality;
                SourceListRenderer.SourceListHolder.playWithQuality(list1.holder, item1, url, quality, position);
                dialog.hide();
                break;
        }
    }
}
