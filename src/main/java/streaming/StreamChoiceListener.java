/*
 * Click listener holding what one quality row needs: the item holder, the title, the quality list,
 * the row's position and the dialog. On click it reads the picked option's url, asks holder.holder
 * to start streaming it under the title's name, then hides the dialog.
 */
package streaming;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.search.ui.MovieListRenderer;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The app's own player row of the player sheet a search result's quality pick opens: the picked
 * link plays in the built-in player under the title's name, and the sheet is hidden.
 */
public final class StreamChoiceListener implements View.OnClickListener {
    public final MovieListRenderer.MovieListHolder.ItemHolder holder;
    public final MediaItem2 media;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public StreamChoiceListener(MovieListRenderer.MovieListHolder.ItemHolder holder, MediaItem2 media, ArrayList qualities,
                                int position, Dialog dialog, int kind) {
        this.holder = holder;
        this.media = media;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 6, the only one passed: the row of the movie list's sheet.
        String url = ((QualityOption) qualities.get(position)).url;
        holder.holder.startStreaming(media, url, media.getTitle());
        // hide, unlike dismiss, keeps the dialog so it can be shown again.
        dialog.hide();
    }
}
