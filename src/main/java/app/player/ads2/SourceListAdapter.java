/*
 * RecyclerView adapter that lists content sources as labelled rows. Each row shows the source's
 * title and subtitle, with an indicator visible only when the status is 1. Label clicks are routed
 * to a ClickHandler along with the holder and source. The public fields have no constructor, so
 * they must be assigned from outside; QualitySelectionCallback2 also writes mediaRequest when a
 * source starts playing.
 */
package app.player.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemSourceBinding;
import app.ui.actions.ClickHandler;
import download.PlaybackRequest;
import prefs.SessionManager;
import content.ContentState;

public final class SourceListAdapter extends RecyclerView.Adapter {
    public List<ContentState> items;
    public AdListenerMarker mainPlayer;
    public Context context;
    public PlaybackRequest mediaRequest;
    public SessionManager sessionManager;

    @Override
    public final int getItemCount() {
        List<ContentState> list = items;
        // A null list counts as empty, so the adapter can be attached before items are set.
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SourceViewHolder viewHolder = (SourceViewHolder)holder;
        // Reads the list through the holder's adapter, which is this same instance.
        ContentState source = viewHolder.adapter.items.get(position);
        ItemSourceBinding binding = viewHolder.binding;
        binding.label.setText(source.getTitle() + " - " + source.getSubtitle());
        int visibility;
        if (source.getStatus() == 1) {
            // 0 is View.VISIBLE and 8 is View.GONE, so any other status removes the indicator from
            // the layout.
            visibility = 0;
        } else {
            visibility = 8;
        }

        binding.indicator.setVisibility(visibility);
        binding.label.setOnClickListener(new ClickHandler(7, viewHolder, source));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps its own inflated binding, and onBindViewHolder later casts it back to
        // SourceViewHolder.
        ItemSourceBinding binding = ItemSourceBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SourceViewHolder(binding);
    }

    public final class SourceViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the callbacks created for this row.
        public final SourceListAdapter adapter = SourceListAdapter.this;
        // The same adapter, as the source-click handlers read it
        public final SourceListAdapter owner = SourceListAdapter.this;
        /**
         * The row's views, kept so binding needs no view lookups.
         */
        public final ItemSourceBinding binding;

        public SourceViewHolder(ItemSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
