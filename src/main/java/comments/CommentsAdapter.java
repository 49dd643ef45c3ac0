/*
 * Keeps its own copy of the comments, which the screens fill through the setComments overloads,
 * and binds each one to a row whose menu button gets an ActionClickListener2 holding the holder
 * and the comment. The holder links back to the adapter, so that listener can reach deleteComment.
 * deleteComment sends the request on an IO thread, changes the list on the main thread and then
 * tells the ResponseListener. Pending deletions share one CompositeDisposable, which is cleared
 * when the adapter leaves its RecyclerView.
 */
package comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.ActionClickListener2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.SessionManager;
import prefs.UserPrefs;
import repository.AppRepository;

/**
 * The comments of a title or an episode, one row each: the author, when it was written and the
 * text, with a menu whose delete entry only the author sees (ActionClickListener2 kind 3). A
 * deleted comment leaves the list and the listener is told, so the screen reloads what shows the
 * comments. The screens fill it under several names (setComments, setData, update); all of them
 * replace the rows with the given comments.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * Told after one of the comments is deleted.
     */
    public interface ResponseListener {
        void loadMovieDetails();
    }

    /**
     * These are the rows. setComments clears and refills this same list rather than replacing it,
     * so the list is never null.
     */
    public final List<CommentResponse> comments = new ArrayList<>();
    public Context context;
    /** The signed-in user; the comment menu compares its name with the comment's author. */
    public UserPrefs authManager;
    /** Where deletions are sent; null when the screen gave none (no deletion then). */
    public AppRepository repository;
    /**
     * Null means nobody is told after a deletion; deleteComment checks for it before calling.
     */
    public ResponseListener listener;
    /**
     * Holds every pending delete request, so that detaching from the RecyclerView can cancel them
     * all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CommentsAdapter() {
    }

    /**
     * The comments of a list refetched after a post. The signed-in user is read from the app's
     * preferences; no repository is given, so these rows can't be deleted.
     */
    public CommentsAdapter(List<CommentResponse> comments, Context context) {
        setComments(comments, context, userOf(context), (AppRepository) null);
    }

    public void setComments(List<CommentResponse> comments, Context context, UserPrefs authManager, AppRepository repository) {
        this.context = context;
        this.authManager = authManager;
        this.repository = repository;
        // Clearing first makes each call a full replacement. addAll copies the references, so
        // later changes to the caller's list don't reach the rows, and a null list leaves no rows.
        this.comments.clear();
        if (comments != null) {
            this.comments.addAll(comments);
        }
    }

    /**
     * As setComments, for a screen that gives its settings instead of a repository: its rows
     * can't be deleted.
     */
    public void setComments(List<CommentResponse> comments, Context context, UserPrefs authManager, SessionManager settings) {
        setComments(comments, context, authManager, (AppRepository) null);
    }

    /**
     * As setComments; the user's id is not needed, the signed-in user is read from the app's
     * preferences.
     */
    public void setComments(List<CommentResponse> comments, Context context, String userId, AppRepository repository) {
        setComments(comments, context, userOf(context), repository);
    }

    public void setData(List<CommentResponse> comments, Context context, SessionManager settings, AppRepository repository) {
        setComments(comments, context, new UserPrefs(settings.prefs), repository);
    }

    public void update(List<CommentResponse> comments, Context context, String userId, AppRepository repository) {
        // userId only serves to reach the overload that reads the user from preferences; its value
        // is never used.
        setComments(comments, context, userId, repository);
    }

    private static UserPrefs userOf(Context context) {
        // This is the same "Preferences" file that the app component gives its stores, opened in
        // private mode.
        return new UserPrefs(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }

    /**
     * Asks the backend to delete the comment. Once it has, the row goes and the listener is told;
     * a failure shows its message.
     */
    public void deleteComment(CommentResponse comment) {
        // Without a repository there is nothing to call, so the request, the toast and the
        // listener are all skipped.
        if (repository == null) {
            return;
        }
        // subscribeOn runs the call on an IO thread, and observeOn brings the result back to the
        // main thread, where the list and the views may be changed.
        disposables.add(repository.api.deleteComment(comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // indexOf uses equals, which CommentResponse leaves as identity, so only the
                    // very object that was bound is found. If setComments replaced the rows in the
                    // meantime, index is -1 and nothing is removed, but the toast and the listener
                    // still run.
                    int index = comments.indexOf(comment);
                    if (index >= 0) {
                        comments.remove(index);
                        // notifyItemRemoved animates just that row out and moves each later row up
                        // by one.
                        notifyItemRemoved(index);
                    }
                    Toast.makeText(context, R.string.comment_deleted, Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.loadMovieDetails();
                    }
                }, error -> Toast.makeText(context, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentResponse comment = comments.get(position);
        holder.userName.setText(comment.getUserName());
        holder.date.setText(comment.getCreatedAt());
        holder.text.setText(comment.getComment());
        // A new listener is made on every bind, so a recycled row's menu always acts on the
        // comment the row now shows.
        holder.options.setOnClickListener(new ActionClickListener2(3, holder, comment));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear disposes the pending requests but keeps the container usable if the adapter is
        // attached again.
        disposables.clear();
    }

    /**
     * Holds the row's views, which are looked up once when the row is inflated, and the adapter
     * that the menu listener needs.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of the row. */
        public final CommentsAdapter adapter;
        public final TextView userName;
        public final TextView date;
        public final TextView text;
        public final ImageView options;

        public ViewHolder(CommentsAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.userName = view.findViewById(R.id.comment_user_name);
            this.date = view.findViewById(R.id.comment_date);
            this.text = view.findViewById(R.id.comment_text);
            this.options = view.findViewById(R.id.comment_options);
        }
    }
}
