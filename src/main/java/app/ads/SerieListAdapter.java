/*
 * Binds each series to a card, loading the poster and setting the name, and gives the two views
 * their own listener types. The holder exposes the adapter as outer.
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
import app.ui.callbacks.ActionClickListener2;
import app.ui.callbacks.DialogClickListener;
import serie.MediaItem2;

/**
 * A row of series cards: each card shows the series' poster and name; a tap on the poster or on
 * the name opens the series' details screen (DialogClickListener kind 7, ActionClickListener2
 * kind 6). A null list shows no cards.
 */
public class SerieListAdapter extends RecyclerView.Adapter<SerieListAdapter.SerieViewHolder> {
    public final Context context;
    /**
     * Public and set by the owner; bound rows read it by position, so it must not shrink without a
     * notify.
     */
    public List<MediaItem2> items;

    public SerieListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public SerieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and with attachToRoot
        // false since RecyclerView adds the view.
        return new SerieViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playback_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(SerieViewHolder holder, int position) {
        MediaItem2 serie = items.get(position);
        AppUtils.loadImage(context, holder.poster, serie.getPosterPath());
        holder.title.setText(serie.getName());
        // Listeners are rebuilt on every bind, so a recycled card opens the series it now shows;
        // both take the holder, through which outer reaches the context.
        holder.poster.setOnClickListener(new DialogClickListener(7, holder, serie));
        holder.title.setOnClickListener(new ActionClickListener2(6, holder, serie));
    }

    public final class SerieViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;
        public final SerieListAdapter outer = SerieListAdapter.this;

        public SerieViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.poster_image);
            this.title = view.findViewById(R.id.poster_title);
        }
    }
}
