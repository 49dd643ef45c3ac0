/*
 * Receives a comments result for an episode row and puts it on screen: the comments go into the
 * owner's shared comments adapter, which is then attached to the given list, and the empty-state
 * view, the count label and the send button are updated to match. Only onNext does any work.
 * Subscription, completion and errors are ignored, so a failed load leaves the views as they were.
 * The send button is rebound on each result with a MultiActionClickListener that carries this
 * observer, the input field, the reply id and the list.
 */
package app.ui.listeners;

import observers.ResultObserver;

import disposable.Disposable;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import ad.AdSlot;

public final class CommentsObserver2 implements ResultObserver {
    public final EpisodeAdapterOwner.EpisodeHolder host;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton sendButton;
    public final EditText inputField;
    public final Integer replyId;

    public CommentsObserver2(EpisodeAdapterOwner.EpisodeHolder host, RecyclerView recycler,
                              LinearLayout emptyView, TextView countView,
                              FloatingActionButton sendButton, EditText inputField, Integer replyId) {
        this.host = host;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countView = countView;
        this.sendButton = sendButton;
        this.inputField = inputField;
        this.replyId = replyId;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {}

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable t) {}

    @Override
    public final void onNext(Object comments) {
        // The result object must be an AdSlot; any other type makes this cast throw
        // ClassCastException.
        AdSlot advert = (AdSlot) comments;
        host.outer.commentsAdapter.setComments(
                advert.getComments(),
                host.outer.context,
                host.outer.userId,
                host.outer.repository
        );
        recycler.setAdapter(host.outer.commentsAdapter);

        // Emptiness is read from the adapter after setComments has run, so the empty view follows
        // what the adapter now holds.
        if (host.outer.commentsAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // For example, three comments give the label "3 Comments".
        String advertAge = advert.getComments().size() + " " + "Comments";
        countView.setText(advertAge);

        // Rebinding on every result replaces the previous click listener, so the button always
        // acts on this observer's input field, reply id and list.
        sendButton.setOnClickListener(new MultiActionClickListener(
                this,
                inputField,
                replyId,
                recycler,
                1
        ));
    }
}
