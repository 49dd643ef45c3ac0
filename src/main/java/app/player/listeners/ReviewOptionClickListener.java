/*
 * Plays the source picked in a source selection dialog. The source at sourceIndex and its link are
 * passed with the episode and its position to the holder's playSource, and then the dialog is
 * hidden.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.List;

import model.Episode;
import model.EpisodeSource;

public final class ReviewOptionClickListener implements View.OnClickListener {
   public final SeasonsAdapter.EpisodeHolder holder;

   public final Episode episode;

   public final int position;

   public final int sourceIndex;

   public final Dialog dialog;

   public ReviewOptionClickListener(SeasonsAdapter.EpisodeHolder holder, Episode episode, int position, int sourceIndex, Dialog dialog) {
      this.holder = holder;
      this.episode = episode;
      this.position = position;
      this.sourceIndex = sourceIndex;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SeasonsAdapter.EpisodeHolder holder = this.holder;
      // sourceIndex must be inside this list; both lookups below throw otherwise.
      List<EpisodeSource> sources = this.episode.getSources();
      // Link and source come from the same list entry, so they always describe the same stream.
      String quality = sources.get(this.sourceIndex).getLink();
      EpisodeSource source = (EpisodeSource)this.episode.getSources().get(this.sourceIndex);
      // The link fills the argument that ReviewItemClickListener fills with a quality label.
      holder.playSource(this.position, this.episode, source, quality);
      this.dialog.hide();
   }
}
