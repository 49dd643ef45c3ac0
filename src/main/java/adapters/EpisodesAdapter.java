/*
 * A RecyclerView adapter that lists EpisodeSummary titles, one simple_list_item_1 row each. items
 * is a public list the caller replaces or edits, and RecyclerView is not told of such changes by
 * itself, so the caller must call a notify method afterwards.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.EpisodeSummary;
import repository.AdRepository;

/**
 * Episodes of a local list, a row with the episode's name each; a row's delete (i0_2) reaches the
 * repository's episode store through its holder.
 */
public final class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ItemViewHolder> {
    public final AdRepository repository;
    public List<EpisodeSummary> items = new ArrayList<>();

    public EpisodesAdapter(AdRepository repository) {
        this.repository = repository;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which is why binding casts itemView to
        // TextView.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that only holds a row's holder reach the adapter's items and its repository.
         */
        public final EpisodesAdapter outer = EpisodesAdapter.this;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
