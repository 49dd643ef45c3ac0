/*
 * Fills an episode's comment panel once its comment list arrives. The comments go into the
 * screen's shared comments adapter, which is then attached to the list view. The empty-state
 * container is shown or hidden and the count label is set. The add button gets a click listener
 * built from this observer, the input, the episode id and the list. CommentPostObserver later
 * reads the screen and views through this object, so it holds the state that posting and
 * refreshing share.
 */
package app.player.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import disposable.Disposable;
import handlers.CompositeClickListener;
import observers.ResultObserver;
import responses.CommentsList;

import org.jetbrains.annotations.NotNull;

public final class CommentsListObserver implements ResultObserver {

    public final SeasonsAdapter screen;
    public final RecyclerView commentList;
    public final LinearLayout emptyContainer;
    public final TextView countLabel;
    public final FloatingActionButton addButton;
    public final EditText commentInput;
    public final Integer episodeId;

    public CommentsListObserver(SeasonsAdapter adapter, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, FloatingActionButton floatingActionButton, EditText editText, Integer id) {
        this.screen = adapter;
        this.commentList = recyclerView;
        this.emptyContainer = linearLayout;
        this.countLabel = textView;
        this.addButton = floatingActionButton;
        this.commentInput = editText;
        this.episodeId = id;

    }

    @Override
    public void onNext(Object value) {
        CommentsList result = (CommentsList) value;
        screen.adHelper.setComments(result.getComments(), screen.context, screen.userPrefs, screen.linksRepository);

        // The adapter is attached after setComments, so the list binds to data that is already
        // filled.
        this.commentList.setAdapter(screen.adHelper);
        // This checks the adapter's count rather than the response list, so the empty state
        // follows what the adapter holds after setComments.
        if (screen.adHelper.getItemCount() == 0) {
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            emptyContainer.setVisibility(View.GONE);
        }
        // The count comes from the response list. With 3 comments the label reads "3 Comments",
        // and with one it reads "1 Comments".
        countLabel.setText(result.getComments().size() + " Comments");
        // The listener is rebuilt on every emission and replaces the previous one, so it always
        // carries this observer's episode id and views.
        addButton.setOnClickListener(new CompositeClickListener(this, commentInput, episodeId, commentList, 5));

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
