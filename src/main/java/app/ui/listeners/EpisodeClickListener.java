/*
 * Plays one chosen quality of an anime episode: on click it takes the quality option at the stored
 * index and passes its URL, together with the stored request, ad slot and media item, to
 * AnimeDetailsActivity.startEpisodeStream, then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.AnimeQualityCallback;

import java.util.ArrayList;

import ad.AdSlot;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

public final class EpisodeClickListener implements View.OnClickListener {

    public final MediaItem2 info;
    public final CastMediaRequest source;
    public final AdSlot details;
    public final AnimeQualityCallback owner;
    public final ArrayList episodes;
    public final int index;
    public final Dialog dialog;

    public EpisodeClickListener(AnimeQualityCallback eachList, ArrayList currentEpLinks, int episodesPos, CastMediaRequest episodes, AdSlot val, MediaItem2 mModel, Dialog dialog) {
        this.owner = eachList;
		this.episodes = currentEpLinks;
		this.index = episodesPos;
		this.source = episodes;
		this.details = val;
		this.info = mModel;
		this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // An index outside the list throws IndexOutOfBoundsException before the dialog is hidden.
        // Each list entry must be a QualityOption for the cast to succeed.
        AnimeDetailsActivity.startEpisodeStream(this.owner.callback.activity, ((QualityOption) this.episodes.get(this.index)).url, this.source, this.details, this.info);
        this.dialog.hide();
    }
}
