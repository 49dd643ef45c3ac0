/*
 * Binds the watch history to poster cards. Each CastMediaRequest in items gives one card from
 * item_playback_poster, with its image loaded through AppUtils.loadImage and its title set. The
 * card's remove button passes the card and its item to ClickHandler kind 6. The holder is an inner
 * class, so its owner field reaches this adapter.
 */
package history;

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
import app.ui.actions.ClickHandler;
import serie.CastMediaRequest;

/**
 * The watch history: one card per title last played, with its poster and title. The remove
 * button of a card asks whether to take it off the history (ClickHandler kind 6). A null list
 * shows no cards.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Set from outside; replacing it needs an adapter notify, as nothing here sends one.
     */
    public List<CastMediaRequest> items;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playback_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes this ViewHolder.
        ViewHolder card = (ViewHolder) holder;
        CastMediaRequest item = items.get(position);
        AppUtils.loadImage(context, card.poster, item.getPosterPath());
        card.title.setText(item.getTitle());
        // Set visible on every bind, so a recycled card always shows the button.
        card.remove.setVisibility(View.VISIBLE);
        // A new listener per bind ties the button to the item this recycled card shows now.
        card.remove.setOnClickListener(new ClickHandler(6, card, item));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;
        public final View remove;
        /**
         * Lets code that holds only the card reach the adapter and its items.
         */
        public final HistoryAdapter owner = HistoryAdapter.this;

        public ViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.poster_image);
            this.title = view.findViewById(R.id.poster_title);
            this.remove = view.findViewById(R.id.poster_remove);
        }
    }
}
