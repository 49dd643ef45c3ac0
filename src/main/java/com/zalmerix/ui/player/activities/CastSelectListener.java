/*
 * Handles a pick in a genre spinner. The picked item, read as a CastMember, sets the channel
 * panel's title, and a fresh LiveTvAdapter replaces the player's sessionHelper. The genre's id, as
 * a decimal string, is pushed into the player's titleLiveData. On the first pick only,
 * titleLiveData is mapped through h1_2.c with GenreFunction and observed by ChannelListObserver,
 * which hands each resulting PagedList to whichever adapter is current. Later picks only change
 * the adapter and the id, and the one observer serves them.
 */
package com.zalmerix.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.player.ads.GenreFunction;
import app.player.ads2.LiveTvAdapter;

import cast.CastMember;

import androidx.paging.PagedList;

/**
 * Reacts to a channel genre picked in the source panel's spinner (its items are the genres in the
 * cast list shape): the panel names the genre and lists its live channels, a page at a time.
 */
public final class CastSelectListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;

    private boolean channelListObserved;

    public CastSelectListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CastMember genre = (CastMember) parent.getItemAtPosition(position);
        player.binding.channelGenreTitle.setText(genre.getName());
        // Every pick replaces the channel list's adapter with a new one.
        player.sessionHelper = new LiveTvAdapter(player, player.selfPlayer, player.userPlan, player.settingsManager, player.adController);
        player.titleLiveData.setValue(String.valueOf(genre.getId()));
        // Without this flag, every pick would add another observer on the same source, and each
        // observer would submit to and set the adapter again.
        if (!channelListObserved) {
            channelListObserved = true;
            h1_2.c(player.titleLiveData, new GenreFunction(player, 0)).observe(player, new ChannelListObserver(player));
        }
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /** Fills the source panel's channel list with the channels of the picked genre. */
    public static final class ChannelListObserver implements Observer {
        public final EasyPlexMainPlayer player;

        public ChannelListObserver(EasyPlexMainPlayer player) {
            this.player = player;
        }

        @Override
        public void onChanged(Object value) {
            PagedList pagedItems = (PagedList) value;
            if (pagedItems != null) {
                player.binding.sessionRecycler.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                player.sessionHelper.submitItems(pagedItems);
            }
            // The adapter is set even when the list is null, so a pick still swaps the new, empty
            // adapter into the recycler.
            player.binding.sessionRecycler.setAdapter(player.sessionHelper);
        }
    }
}
