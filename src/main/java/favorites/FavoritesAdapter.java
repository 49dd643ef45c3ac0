/*
 * Binds favourite movies into poster-and-title rows, reusing CastAdapter's TitleHolder and the
 * item_filmography layout. A tap starts MovieDetailsActivity with the movie under the "movie"
 * extra. items, activity and fragment are public fields that the owner sets before binding.
 */
package favorites;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtils;
import castlist.CastAdapter;
import serie.MediaItem2;

/**
 * The signed-in user's favourite movies: a poster and title each; a tap opens the movie.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<CastAdapter.TitleHolder> {
    public List<MediaItem2> items = new ArrayList<>();
    public FragmentActivity activity;
    public FavoritesFragment fragment;

    @Override
    public CastAdapter.TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CastAdapter.TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filmography, parent, false));
    }

    @Override
    public void onBindViewHolder(CastAdapter.TitleHolder holder, int position) {
        MediaItem2 movie = items.get(position);
        holder.title.setText(movie.getTitle());
        // activity is the image loader's context here, so it must be set before the first bind.
        AppUtils.loadImage(activity, holder.poster, movie.getPosterPath());
        // The listener captures this bind's movie; when the holder is bound to another position,
        // its listener is replaced.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, MovieDetailsActivity.class);
            intent.putExtra("movie", movie);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }
}
