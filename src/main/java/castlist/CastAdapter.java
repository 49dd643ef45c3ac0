/*
 * RecyclerView adapter over its own copy of the titles given to setItems. Each bound row shows the
 * title's name and poster and gets a click handler that opens MovieDetailsActivity with that title
 * in the "movie" extra. Every setItems call replaces the whole list and redraws every row.
 */
package castlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtils;
import serie.MediaItem2;

/**
 * A cast member's filmography: a poster and title per title; a tap opens the title's screen.
 */
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.TitleHolder> {
    public final Context context;
    public final List<MediaItem2> items = new ArrayList<>();

    public CastAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the adapter's own list, so later adds or removals on titles do not reach it;
     * null leaves the list empty.
     */
    public void setItems(List<MediaItem2> titles) {
        items.clear();
        if (titles != null) {
            items.addAll(titles);
        }
        // Redraws every row, since no item-level difference is worked out.
        notifyDataSetChanged();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filmography, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        MediaItem2 title = items.get(position);
        holder.title.setText(title.getTitle());
        AppUtils.loadImage(context, holder.poster, title.getPosterPath());
        // The handler captures this row's title, and a recycled holder gets a fresh handler on
        // each bind, so a tap always opens the title shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie", title);
            // No new-task flag is added, so context must be an activity for this start.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.filmography_poster);
            title = itemView.findViewById(R.id.filmography_title);
        }
    }
}
