/*
 * Lists genre names and turns a tap into that genre's titles dialog. Each row shows one Genre's
 * name from items, and its click listener gets the holder. Through the holder's outer field the
 * listener reaches this adapter's repository, mode, genreId and moviesAdapter.
 */
package genres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads.ImageLoader;
import app.ui.callbacks.ActionClickListener2;
import genre.Genre;
import repository.AppRepository;

/**
 * The list of genres: a tap on one opens the dialog of its movies (ActionClickListener2 kind 8),
 * which sets genreId and shows the titles in a fresh moviesAdapter. A null list shows no rows.
 */
public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.ViewHolder> {
    public final Context context;
    public final AppRepository repository;
    /** The grid mode each genre's poster grid is built with. */
    public final int mode;
    /** The id (decimal string) of the genre whose titles the dialog shows. */
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    /** The poster grid of the genre shown last. */
    public ImageLoader moviesAdapter;
    /**
     * Set from outside; whoever replaces it must also notify the adapter, as nothing here does.
     */
    public List<Genre> items;

    public GenresAdapter(Context context, AppRepository repository, int mode) {
        this.context = context;
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the platform's simple_list_item_1, so the name goes into its text1 view.
        return new ViewHolder(this, LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below getItemCount, so items is not null when a row is bound.
        Genre genre = items.get(position);
        holder.title.setText(genre.getName());
        // A new listener is made at each bind, so a recycled row carries the genre it shows now,
        // not one it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener2(8, holder, genre));
    }

    /**
     * Static, so it keeps its adapter in outer explicitly.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of the row. */
        public final GenresAdapter outer;
        public final TextView title;

        public ViewHolder(GenresAdapter adapter, View view) {
            super(view);
            this.outer = adapter;
            this.title = view.findViewById(android.R.id.text1);
        }
    }
}
