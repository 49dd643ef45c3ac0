/*
 * A RecyclerView adapter listing ShowSummary titles in simple_list_item_1 rows. The public items
 * list is set or edited from outside with no notification from the adapter itself, so the caller
 * must call a notify method after each change.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import serie.ShowSummary;
import repository.AppRepository;

/**
 * Shows of a local list, a row with the show's name each; a row's delete (i0_2) reaches the
 * repository's favourites through its holder.
 */
public final class ShowsAdapter extends RecyclerView.Adapter<ShowsAdapter.ItemViewHolder> {
    public final AppRepository repository;
    public List<ShowSummary> items = new ArrayList<>();

    public ShowsAdapter(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform row layout is a single TextView, so binding can cast itemView straight to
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
         * Gives a holder's click code a route to the adapter's items and its repository.
         */
        public final ShowsAdapter outer = ShowsAdapter.this;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
