/*
 * Shows users as rows holding a name and a follow button, and keeps the account repository, which
 * any holder can reach through its outer field. setUsers replaces the whole list and redraws every
 * row. Each bind resets the row's button and attaches a fresh click listener carrying the holder
 * and that row's user.
 */
package com.zalmerix.ui.users;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import app.model.account.Profile;
import app.ui.callbacks.ActionClickListener2;
import repository.AuthRepository;

/**
 * A list of users, each with a follow button; following goes through the account backend.
 */
public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> {

    /** Told about the list's users (a marker the holders of the list's callbacks implement). */
    public interface Listener {
    }

    public final AuthRepository authRepository;
    public final List<Profile> users = new ArrayList<>();

    public UsersAdapter(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * A null argument leaves the list empty. The incoming elements are copied into this adapter's
     * own list, so later changes to the caller's list are not seen until setUsers is called again.
     */
    public void setUsers(List<Profile> users) {
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final UsersAdapter outer = UsersAdapter.this;
        public final TextView name;
        public final Button follow;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.user_name);
            follow = view.findViewById(R.id.user_follow);
        }

        public void bind(Profile user) {
            name.setText(user.getName());
            // Holders are reused across positions. A row that FollowObserver switched to the
            // disabled, followed state must therefore be put back to enabled with the follow label
            // here, or another user would appear already followed.
            follow.setEnabled(true);
            follow.setText(R.string.follow);
            // Any kind without its own case in ActionClickListener2 follows the user.
            follow.setOnClickListener(new ActionClickListener2(-1, this, user));
        }
    }
}
