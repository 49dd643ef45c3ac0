/*
 * LiveData observer that sends each emitted value to one screen chosen by kind. Paged lists go to
 * an adapter, a series with seasons sets up the player's season picker, a genre's anime list fills
 * the player's horizontal list, and credits fill a cast row. Each cast assumes the value type that
 * matches its kind, and other kinds ignore the value.
 */
package com.paypal.android.platform.authsdk.captcha.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.browse.GenresSpinnerListener;
import app.ui.browse.GenresTabSpinnerListener;
import app.ui.listeners.EpisodesFragment;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.QualityLoadObserver2;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import credits.CreditsResponse;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class a_2 implements Observer {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 10:
                // The episodes of the season just picked go to the season's new adapter.
                ((EpisodesFragment) target).adapter.submitItems((PagedList) value);
                return;
            case 13:
                ((GenresSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 14:
                ((GenresTabSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 16: {
                // The series with its seasons (the source panel of a series): the season spinner
                // lists them; a picked season lists its episodes (GenreSelectionListener).
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                serie.MediaItem2 serie = (serie.MediaItem2) value;
                player.binding.seasonsLayout.setVisibility(android.view.View.VISIBLE);
                player.binding.seasonSpinner.setItem(serie.getSeasons());
                // The spinner is filled before player.currentSeason is selected, so the index
                // refers to the new items; the selection listener is attached last.
                player.binding.seasonSpinner.setSelection(player.currentSeason);
                player.binding.seasonSpinner.setOnItemSelectedListener(new app.player.ads.GenreSelectionListener(player, serie));
                return;
            }
            case 17: {
                // The anime list of the chosen genre fills the player's list, as the series list
                // does (webview b_2, kind 21).
                PagedList pagedItems = (PagedList) value;
                // A null list is skipped, so nothing in the player changes until a real page
                // arrives.
                if (pagedItems != null) {
                    // The player is reached through three owner links starting from the target; a
                    // null link along the way throws NullPointerException.
                    EasyPlexMainPlayer player = ((QualityLoadObserver2) target).owner.listener.owner.player;
                    // A new horizontal layout manager and the anime adapter replace whatever the
                    // recycler showed, and the items are submitted only after the adapter is
                    // attached.
                    player.binding.chromecastRecycler.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                    player.binding.chromecastRecycler.setAdapter(player.animesAdapter);
                    player.animesAdapter.submitItems(pagedItems);
                }
                return;
            }
            case 19: {
                // The series' TMDB credits fill the cast row.
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
                // commentController serves as the cast adapter here; it gets its items before it
                // is set on the recycler.
                serieDetailsActivity.commentController.setItems(((CreditsResponse) value).getCast());
                serieDetailsActivity.binding.castRecyclerView.setAdapter(serieDetailsActivity.commentController);
                return;
            }
            default:
                return;
        }
    }
}
