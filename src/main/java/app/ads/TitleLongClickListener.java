/*
 * Handles long presses by toasting a media item's label, with the kind choosing the holder type
 * and getter. Kind 0 uses a HomeTrendingAdapter card holder and shows the name. Kind 1 uses a
 * MediaGridAdapter item and shows the title. Any other kind uses a MediaListAdapter item and shows
 * the name.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import serie.MediaItem2;

public final class TitleLongClickListener implements View.OnLongClickListener {
   public final int kind;
   public final RecyclerView.ViewHolder holder;
   public final MediaItem2 movie;

   public TitleLongClickListener(RecyclerView.ViewHolder holder, MediaItem2 movie, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.movie = movie;
   }

   @Override
   public final boolean onLongClick(View v) {
      // The holder must match the kind or the cast throws ClassCastException. Every branch returns
      // false, leaving the long press unconsumed.
      switch (this.kind) {
         case 0:
            HomeTrendingAdapter.CardViewHolder cardHolder = (HomeTrendingAdapter.CardViewHolder) this.holder;
            Toast.makeText(cardHolder.adapter().context, "" + this.movie.getName(), Toast.LENGTH_SHORT).show();
            return false;
         case 1:
            MediaGridAdapter.ItemViewHolder gridHolder = (MediaGridAdapter.ItemViewHolder) this.holder;
            Toast.makeText(gridHolder.adapter().context, "" + this.movie.getTitle(), Toast.LENGTH_SHORT).show();
            return false;
         default:
            MediaListAdapter.ItemViewHolder listHolder = (MediaListAdapter.ItemViewHolder) this.holder;
            Toast.makeText(listHolder.adapter().context, "" + this.movie.getName(), Toast.LENGTH_SHORT).show();
            return false;
      }
   }
}
