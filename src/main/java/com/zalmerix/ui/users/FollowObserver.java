/*
 * Handles the result of one follow request for a user row. On success the row's button shows the
 * followed label and is disabled. On failure only a short toast appears, and the button keeps the
 * text and enabled state it was bound with.
 */
package com.zalmerix.ui.users;

import android.widget.Toast;

import com.zalmerix.R;

import observers.ResultObserver;

/**
 * The answer to a follow request: the row's button shows the user as followed; a failure says
 * so and leaves the button as it was.
 */
public final class FollowObserver implements ResultObserver<Object> {
    public final UsersAdapter.ViewHolder holder;

    public FollowObserver(UsersAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object result) {
        holder.follow.setText(R.string.following);
        holder.follow.setEnabled(false);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.itemView.getContext(), R.string.follow_failed, Toast.LENGTH_SHORT).show();
    }
}
