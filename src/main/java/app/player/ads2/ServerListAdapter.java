/*
 * Shows one clickable label per download server, with the server's language as its text, and
 * passes clicks to ServerClickListener. The public fields are set from outside, since there is no
 * constructor.
 */
package app.player.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.download3.ServerClickListener;
import app.databinding.ItemSourceBinding;
import app.remote.model.DownloadServer;

public final class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {

    public List<DownloadServer> items;
    public AdListenerMarker mainPlayer;
    public Context context;
    public String id;

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerViewHolder(ItemSourceBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        DownloadServer data = items.get(position);
        String   url     = data.getLink();
        String   type    = data.getLanguage();
        // stValue holds the server's type and type holds its language; the listener receives them
        // in that order, followed by the link and 1.
        String   stValue = data.getType();
        holder.binding.label.setText(data.getLanguage());
        holder.binding.label.setOnClickListener(
                new ServerClickListener(holder, data, stValue, type, url,1));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the binding of one source row.
     */
    public final class ServerViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public static final int INITIAL_VALUE = 0;
        public final ItemSourceBinding binding;
        // Adapter that created this holder, under the names the subtitle consumers read it by
        public final ServerListAdapter adapter = ServerListAdapter.this;
        public final ServerListAdapter outer = ServerListAdapter.this;
        public ServerViewHolder(ItemSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
