/*
 * RecyclerView adapter that lists ContentState entries, one label per row, with the title and
 * source name joined by " - ". Each row's label gets a click listener built from the holder and
 * the bound entry. The public fields are set from outside, and only items is read in this class.
 */
package app.player.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemSourceBinding;
import download.PlaybackRequest;
import prefs.SessionManager;
import content.ContentState;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
  public List<ContentState> items;

  public PlaybackRequest playbackInfo;

  public AdListenerMarker host;

  public SessionManager settings;

  public Context context;


  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before items is assigned.
    return items != null ? items.size() : 0;
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    ItemSourceBinding _binding = ItemSourceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    return new ItemViewHolder(_binding);
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemSourceBinding binding;
    // Adapter that created this holder, under the names its callbacks read it by
    public final ItemListAdapter owner = ItemListAdapter.this;
    public final ItemListAdapter adapter = ItemListAdapter.this;

    public ItemViewHolder(ItemSourceBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
    // RecyclerView only asks for positions below getItemCount, so items is non-null whenever this
    // runs.
    ContentState loadingItems = items.get(position);
    ItemSourceBinding binding = itemViewHolder.binding;

    // For example, title "Movie" and source "Server 1" give "Movie - Server 1"; a null part is
    // printed as "null".
    binding.label.setText(loadingItems.getTitle() + " - " + loadingItems.getSourceName());

    // onClick : item link clicking events from itemView
    binding.label.setOnClickListener(new com.google.android.material.snackbar.a_2(11, itemViewHolder, loadingItems));
  }
}
