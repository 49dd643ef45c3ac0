/*
 * Shows downloads in a RecyclerView. Each row is inflated from item_media_row and bound only with
 * a click listener carrying that row's DownloadItem. The count stays zero until items is assigned,
 * and because items is a plain public field, whoever replaces it must notify the adapter.
 */
package app.download3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;

import app.ui.listeners.DispatchClickListener;

/**
 * The list of downloads; a tap hands the download to the screen's item listener (through
 * DispatchClickListener kind 2), which does nothing when the screen gave none.
 */
public final class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {
    /**
     * Null means empty: getItemCount returns 0 until a list is set.
     */
    public List<DownloadItem> items;
    public final OnItemClickListener listener;

    public DownloadListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Told which download was tapped. */
    public interface OnItemClickListener {
        void onItemClick(DownloadItem item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new listener is built on every bind, so a recycled view always carries the item at its
        // current position.
        holder.itemView.setOnClickListener(new DispatchClickListener(2, listener, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int flags = 0;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
