/*
 * Binds a list of MediaItem2 animes to poster cards. onCreateViewHolder inflates
 * item_playback_poster and looks up its image and title views once per holder. onBindViewHolder
 * loads the poster through AppUtils and sets a fresh click listener each time a holder is reused.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;

import app.ui.AppUtils;
import app.ui.callbacks.DialogClickListener;
import serie.MediaItem2;

/**
 * A row of anime cards: each card shows the anime's poster and name; a tap on the card opens the
 * anime's details screen (DialogClickListener kind 6). A null list shows no cards.
 */
public class AnimeListAdapter extends RecyclerView.Adapter<AnimeListAdapter.AnimeViewHolder> {
    public final Context context;
    /**
     * Public and assigned directly; nothing here notifies the RecyclerView when it changes, so
     * whoever assigns it must.
     */
    public List<MediaItem2> items;

    public AnimeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public AnimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        return new AnimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playback_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(AnimeViewHolder holder, int position) {
        // Called only for positions below getItemCount, which is 0 while items is null, so items
        // is non-null here.
        MediaItem2 anime = items.get(position);
        AppUtils.loadImage(context, holder.poster, anime.getPosterPath());
        holder.title.setText(anime.getName());
        holder.itemView.setOnClickListener(new DialogClickListener(6, holder, anime));
    }

    public final class AnimeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;
        /**
         * Gives listeners built from this holder a path back to the adapter.
         */
        public final AnimeListAdapter outer = AnimeListAdapter.this;

        public AnimeViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.poster_image);
            this.title = view.findViewById(R.id.poster_title);
        }
    }
}
