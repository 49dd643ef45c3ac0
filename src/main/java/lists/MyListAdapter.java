/*
 * Binds each entry of items to a row showing its title and poster. Each row gets a
 * DispatchClickListener of kind 10 that carries the holder and the item. removeFromList updates
 * the shown list and, when asked, also tells the backend. The holder's outer reference lets the
 * click code reach this adapter with its settings, auth and API. While items is null the list
 * shows no rows.
 */
package lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;

import app.ui.AppUtils;
import app.ui.listeners.DispatchClickListener;
import serie.MediaItem2;
import api.BackendApi;
import prefs.SessionManager;
import prefs.TokenPrefs;

/**
 * The user's list; a tap asks whether to remove the title, from the server too when sync is on and the user is signed in.
 */
public final class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
    public final Context context;
    public final SessionManager settingsManager;
    public final TokenPrefs authManager;
    public final BackendApi api;
    /**
     * Assigned directly by callers; onBindViewHolder reads it without a null check, so it must be
     * set whenever getItemCount reports rows.
     */
    public List<MediaItem2> items;

    public MyListAdapter(Context context, SessionManager settingsManager, TokenPrefs authManager, BackendApi api) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.api = api;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        holder.title.setText(item.getTitle());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        // A new listener is made on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(new DispatchClickListener(10, holder, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Drops the title from the list; online, the server's list loses it too.
     */
    public void removeFromList(MediaItem2 item, boolean online) {
        // The server call runs on the io scheduler and is not awaited; the local removal below
        // happens right away, whatever the call's outcome.
        if (online) {
            api.removeFavorite(item.getId())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .subscribe(result -> { }, error -> { });
        }
        // indexOf matches with MediaItem2.equals; an item not in the list gives -1 and leaves the
        // list unchanged. Otherwise, removing index 2 of 5 and calling notifyItemRemoved(2) shifts
        // the two rows after it up by one, keeping the adapter's positions in step with the list.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that only holds the holder, such as the click listener, reach this adapter.
         */
        public final MyListAdapter outer = MyListAdapter.this;
        public final ImageView poster;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.poster = itemView.findViewById(R.id.item_poster);
            this.title = itemView.findViewById(R.id.item_title);
        }
    }
}
