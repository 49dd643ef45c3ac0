/*
 * One click listener type for two buttons, chosen by kind: 5 posts an episode comment, and 6 plays
 * the first extracted link in VLC. owner, first, second and third are untyped, and each kind casts
 * them to its own types. A caller must pass them in the order its kind reads them, or the cast
 * throws ClassCastException at click time.
 */
package handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.player.listeners.CommentPostObserver;
import app.player.listeners.CommentsListObserver;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.SeasonsAdapter;
import app.ui.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.Episode;
import quality.QualityOption;

/**
 * Click listener of a season row's comment form and player sheet; kind picks which.
 */
public final class CompositeClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CompositeClickListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // The send button of an episode's comments: the typed comment is posted; the
                // answer clears the input and reloads the list.
                CommentsListObserver observer = (CommentsListObserver) owner;
                EditText input = (EditText) first;
                // The id is sent to the API as a decimal string; e.g. 42 goes as "42".
                Integer episodeId = (Integer) second;
                SeasonsAdapter adapter = observer.screen;
                // The request runs on the io scheduler and its answer is observed on the main
                // thread, where CommentPostObserver clears the input and reloads the list.
                adapter.linksRepository.api.postCommentByUserIdAndEpisodeId(input.getText().toString(), String.valueOf(episodeId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommentPostObserver(observer, input, episodeId, (RecyclerView) third));
                return;
            }
            case 6: {
                // The VLC row of a season row's extracted links: the first link plays in VLC.
                QualityPickerCallback callback = (QualityPickerCallback) owner;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) first;
                Episode episode = (Episode) second;
                // Only the first link is used, so an empty list throws IndexOutOfBoundsException;
                // the episode's name is passed along with the link.
                AppUtils.openExternalPlayer(callback.host.getAdapter().context, AppUtils.VLC_PACKAGE, list.get(0).url, episode.getName());
                ((Dialog) third).hide();
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
