/*
 * Plays an episode at the quality chosen in a picker dialog when one of its rows is tapped. The
 * parent episode holder receives the position, the episode, its first source and the selected
 * option's quality label, and the dialog is then hidden.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import model.Episode;
import model.EpisodeSource;

import quality.QualityOption;

public final class ReviewItemClickListener implements View.OnClickListener {
   public final SeasonsAdapter.EpisodeHolder.ReviewItemHolder itemHolder;

   public final Episode episode;

   public final int position;

   public final ArrayList options;

   public final int optionIndex;

   public final Dialog dialog;

   public ReviewItemClickListener(SeasonsAdapter.EpisodeHolder.ReviewItemHolder itemHolder, Episode episode, int position, ArrayList options, int optionIndex, Dialog dialog) {
      this.itemHolder = itemHolder;
      this.episode = episode;
      this.position = position;
      this.options = options;
      this.optionIndex = optionIndex;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SeasonsAdapter.EpisodeHolder holder = this.itemHolder.getEpisodeHolder();
      // options holds QualityOption entries; the element at optionIndex is cast, so the list must
      // have that index and that type.
      String label = ((QualityOption)this.options.get(this.optionIndex)).quality;
      Episode episode = this.episode;
      // This is always the first source, whatever quality is chosen; an episode with no sources
      // makes get(0) throw.
      EpisodeSource source = (EpisodeSource)episode.getSources().get(0);
      holder.playSource(this.position, episode, source, label);
      // hide keeps the dialog object rather than dismissing it.
      this.dialog.hide();
   }
}
