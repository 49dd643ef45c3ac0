/*
 * Switches an anime details screen to the media group picked in its selector. Each selection
 * publishes the group id to the screen's view model and builds a new episode adapter from the
 * screen's services and the show's details. It then installs that adapter in the episode list,
 * marks episodes as loaded and lets the screen check whether all its data is in. Only the first
 * selection also attaches a lifecycle-bound observer to the mapped selected-id data.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import media.MediaGroup;
import app.ui.category.CategoryMapper;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.viewmodels.AnimeViewModel;

import serie.MediaItem2;

public final class AnimeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;
    /** The same screen, under the name the episode-list observer reads it. */
    public final AnimeDetailsActivity owner;
    public final MediaItem2 item;
    /**
     * Set on the first selection and never cleared, so each listener instance registers its
     * observer at most once.
     */
    private boolean observing;
    
    public AnimeSelectionListener(AnimeDetailsActivity activity, MediaItem2 item) {
        this.activity = activity;
        this.owner = activity;
        this.item = item;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
        // The adapter behind parent must hold MediaGroup items; any other item type makes this
        // cast throw ClassCastException.
        MediaGroup spinnerItem = (MediaGroup) parent.getItemAtPosition(position);
        String id1 = String.valueOf(spinnerItem.getId());
        String id = id1;
        String title = spinnerItem.getTitle();
        String year = spinnerItem.getYear();
        activity.animeViewModel.selectedId.setValue(id);
        // A fresh adapter is built on every selection and replaces the previous group's adapter
        // stored on the activity.
        activity.episodesAdapter = new EpisodeAdapterOwner(item.getId(), year, id1, title, activity.preferences, activity.userManager, activity.settingsManager, activity.sessionManager, item.getName(), item.getPosterPath(), activity.repository, activity, item.getBackdropPath(), item, activity.genreName, item.getExternalId());
        AnimeViewModel viewModel = activity.animeViewModel;
        // The observer is attached once and follows later changes of the selected id.
        if (!observing) {
            observing = true;
            androidx.lifecycle.h1_2.c(viewModel.selectedId, new CategoryMapper(viewModel, 1))
                    .observe(activity, new com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2(this, 16));
        }
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodesAdapter);
        // Raised only after the new adapter is attached, so checkAllDataLoaded, called next,
        // already sees the episodes as loaded.
        activity.episodesLoaded = true;
        activity.checkAllDataLoaded();
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
