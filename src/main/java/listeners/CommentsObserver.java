/*
 * On each emission, casts the value to AdSlot and loads its comments into the activity's shared
 * comments adapter. It then reattaches that adapter, rebinds the add button, and updates the empty
 * view and the count. The observer keeps only views and ids; the adapter, auth manager and
 * repository are read from the activity, so commentsAdapter must be set before the first emission.
 */
package listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import ad.AdSlot;
import app.ui.listeners.DialogClickListener2;

/**
 * Refreshes the movie comments dialog on each emission of the comments: the list, the empty view
 * (shown while there is no comment) and the count; the user's own rows can be deleted. The
 * dialog's add button posts the input as a comment on the movie (DialogClickListener2 kind 5).
 */
public final class CommentsObserver implements Observer {
    public final MovieDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton addButton;
    public final EditText input;
    public final String movieId;

    public CommentsObserver(MovieDetailsActivity activity, RecyclerView recyclerView, LinearLayout emptyView, TextView countText,
                            FloatingActionButton addButton, EditText input, String movieId) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countText = countText;
        this.addButton = addButton;
        this.input = input;
        this.movieId = movieId;
    }

    @Override
    public void onChanged(Object data) {
        AdSlot slot = (AdSlot) data;
        activity.commentsAdapter.setComments(slot.getComments(), activity, activity.authManager, activity.repository);
        recyclerView.setAdapter(activity.commentsAdapter);
        // setOnClickListener replaces the previous listener, so repeated emissions leave exactly
        // one listener on the button.
        addButton.setOnClickListener(new DialogClickListener2(activity, input, movieId, recyclerView, 5));
        // Reads the adapter's count after setComments, so 0 comments shows the empty view and 3
        // comments hides it.
        emptyView.setVisibility(activity.commentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The count is taken from the slot's list, not the adapter; with 3 comments the text is "3
        // " followed by the comments_size string.
        countText.setText(slot.getComments().size() + " " + activity.getString(R.string.comments_size));
    }
}
