/*
 * Plays the link a user tapped in an episode's quality dialog. On click it reads the QualityOption
 * at the stored index and passes its URL, with the cast request, ad slot and anime, to
 * AnimeDetailsActivity.playEpisode on the owner's host activity. It then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.LinkSelectCallback;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;
import ad.AdSlot;

import java.util.ArrayList;

public final class PlayEpisodeClickListener implements View.OnClickListener {
    public final CastMediaRequest episode;
    public final AdSlot adItem;
    public final int index;
    public final MediaItem2 anime;
    public final Dialog dialog;
    public final LinkSelectCallback owner;
    public final ArrayList items;

    public PlayEpisodeClickListener(LinkSelectCallback linkSelectCallback, ArrayList arrayList, int i, CastMediaRequest castMediaRequest, AdSlot adItem, MediaItem2 anime, Dialog dialog) {
        this.owner = linkSelectCallback;
        this.items = arrayList;
        this.index = i;
        this.episode = castMediaRequest;
        this.adItem = adItem;
        this.anime = anime;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // index must lie within items, or get throws before the dialog is hidden.
        AnimeDetailsActivity.playEpisode(owner.host.activity, ((QualityOption) items.get(this.index)).url, episode, adItem, anime);
        // hide leaves the dialog object in place instead of dismissing it.
        dialog.hide();
    }
}
