/*
 * Shows a list of downloads in a RecyclerView. submit replaces every row at once, and bind fills
 * each recycled holder from its item. A bound row shows the media name, or the file name when
 * there is none, along with a status text. A tap goes to an AdActionListener in mode 0 and a long
 * press goes to onLongPress. The holder reaches the adapter's context and long-press consumer
 * through its outer instance, so both must be set before rows are bound.
 */
package app.download3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import repository.AppRepository;

/**
 * The finished downloads as a list: each row shows the download's name and state, and a tap
 * looks up its media record and offers the ways to play it (AdActionListener mode 0, then
 * ItemObserver).
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    public final Context context;
    public final AppRepository repository;
    public final List<DownloadItem> items = new ArrayList<>();
    /** Told of a long-pressed row. */
    public java.util.function.Consumer<model.DownloadInfo> onLongPress;

    public ItemAdapter(Context context, AppRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /**
     * The rows become a copy of newItems' elements, so later changes to the caller's list don't
     * reach the adapter until the next submit. No per-item diff is made, so notifyDataSetChanged
     * redraws every row.
     */
    public void submit(List<DownloadItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter outer = ItemAdapter.this;
        public final TextView title;
        public final TextView status;

        public ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.download_row_title);
            status = itemView.findViewById(R.id.download_row_status);
        }

        public void bind(DownloadItem item) {
            title.setText(item.mediaName != null ? item.mediaName : item.fileName);
            status.setText(DownloadListFragment.DownloadRowAdapter.statusText(itemView, item));
            // New listeners are set on every bind because recycled holders would otherwise keep
            // the previous row's item.
            itemView.setOnClickListener(new AdActionListener(0, this, item, context));
            itemView.setOnLongClickListener(v -> {
                // Returning true marks the long press as consumed, so no click follows it.
                onLongPress.accept(item);
                return true;
            });
        }
    }
}
