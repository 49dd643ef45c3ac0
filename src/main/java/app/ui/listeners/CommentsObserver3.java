/*
 * Renders an anime screen's comment list whenever the observed data changes. It loads the comments
 * into the activity's comments adapter and attaches that adapter to the list. It then toggles the
 * empty-state container, updates the count label and rebinds the add button.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ad.AdSlot;
import app.ui.dialogs.DialogClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;

public final class CommentsObserver3 implements Observer {
    public final AnimeDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final TextView countText;
    public final FloatingActionButton addButton;
    public final EditText commentInput;
    public final String animeId;
    
    public CommentsObserver3(AnimeDetailsActivity activity, RecyclerView recyclerView, LinearLayout container, TextView countText, FloatingActionButton addButton, EditText commentInput, String animeId) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.container = container;
        this.countText = countText;
        this.addButton = addButton;
        this.commentInput = commentInput;
        this.animeId = animeId;
    }
    @Override
    public void onChanged(Object data) {
        // Every emitted value must be an AdSlot; its comments list feeds both the adapter and the
        // count text.
        AdSlot slot = (AdSlot) data;
        activity.commentsAdapter.setComments(slot.getComments(), activity, activity.userManager, activity.sessionManager);
        recyclerView.setAdapter(activity.commentsAdapter);
        // Decided from the adapter's count after setComments: 0 items shows the empty container, 3
        // items hide it.
        if (activity.commentsAdapter.getItemCount() == 0) {
            container.setVisibility(View.VISIBLE);
        }
        else {
            container.setVisibility(View.GONE);
        }
        // The list size, a space, then the localized suffix; 3 comments give "3 " followed by the
        // comments_size string.
        String commentsSize = slot.getComments().size() + " " + activity.getString(R.string.comments_size);
        countText.setText(commentsSize);
        // setOnClickListener replaces the previous listener, so only the one from the newest
        // emission stays on the button.
        addButton.setOnClickListener(new DialogClickListener(activity, commentInput, animeId, recyclerView, 1));
    }
}
