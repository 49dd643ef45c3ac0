/*
 * Reads the comment from the input and stops if it is blank. Otherwise it sends the comment
 * through the repository api with the signed-in user's id and the anime id. The request runs on
 * the IO scheduler and the result comes back on the main thread, where CommentPostObserver2 can
 * touch the views. Every field is an Object cast inside onClick. The constructor must therefore
 * get, in order, the activity, an EditText, the anime id as a String, and a RecyclerView.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.ui.animes.AnimeDetailsActivity;

import app.ui.listeners.CommentPostObserver2;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

/**
 * Click handler of the anime screen's comment sheet. Kind 1 posts the typed comment on the anime
 * as the signed-in user; the answer goes to CommentPostObserver2, which clears the input and
 * reloads the list.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object input;
    public final Object key;
    public final Object list;
    public final int kind;

    public DialogClickListener(Object owner, Object input, Object key, Object list, int kind) {
        this.owner = owner;
        this.input = input;
        this.key = key;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            default: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
                EditText commentInput = (EditText) input;
                String animeId = (String) key;
                String comment = commentInput.getText().toString();
                // A blank comment sends nothing and asks for a word.
                if (comment.trim().isEmpty()) {
                    Toast.makeText(activity, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The user id is the subscription's id turned into text; an id of 42 is sent as
                // "42".
                activity.repository.api.addAnimeComment(String.valueOf(activity.authManager.loadSubscription().getId()), animeId, comment)
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new CommentPostObserver2(activity, commentInput, animeId, (RecyclerView) list));
                return;
            }
        }
    }
}
