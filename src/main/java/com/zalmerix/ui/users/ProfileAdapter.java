/*
 * Shows profiles as a list, one inflated row per entry with the profile's name. Each row gets a
 * click listener built from the holder, the profile, its position and the constant 2. submit
 * replaces the whole list and redraws every row, so callers pass the full current set each time.
 */
package com.zalmerix.ui.users;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import app.model.account.Profile;
import app.ui.listeners.ItemActionClickListener;

/**
 * The account's profiles, a row each with the profile's name. A click on a row opens the image
 * picker for that profile's picture (ItemActionClickListener's profile kind), on the screen the
 * listener belongs to; without a listener the click does nothing.
 */
public final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    /** Who hears of the rows' clicks: the profiles screen's handler. */
    public interface ProfileListener {
    }

    public final List<Profile> profiles = new ArrayList<>();
    public ProfileListener profileListener;

    public ProfileAdapter(ProfileListener profileListener) {
        this.profileListener = profileListener;
    }

    /**
     * A null list empties the adapter instead of throwing. notifyDataSetChanged rebinds every row,
     * since no per-item difference is computed.
     */
    public void submit(List<Profile> newProfiles) {
        profiles.clear();
        if (newProfiles != null) {
            profiles.addAll(newProfiles);
        }
        notifyDataSetChanged();
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        Profile profile = profiles.get(position);
        holder.name.setText(profile.getName());
        // The listener is built again on every bind, so a recycled row's old profile and position
        // are replaced by the current ones.
        holder.itemView.setOnClickListener(new ItemActionClickListener(holder, profile, position, 2));
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /** One profile row. */
    public final class ProfileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the row reach the adapter that created it.
         */
        public final ProfileAdapter outer = ProfileAdapter.this;
        public final TextView name;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.profile_row_name);
        }
    }
}
