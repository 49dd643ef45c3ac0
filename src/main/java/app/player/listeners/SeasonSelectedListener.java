/*
 * Rebuilds the episode list when a season is picked in the spinner. It marks content as loaded,
 * then builds a SeasonsAdapter from the chosen season group, many activity fields and the stored
 * media item. The new adapter is stored as the activity's related adapter and attached to the
 * recycler.
 */
package app.player.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import serie.MediaItem2;
import media.MediaGroup;

public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SerieDetailsActivity activity;
    public final MediaItem2 season;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Content is flagged as loaded before revealIfReady, so that call sees the new state. If
        // adsLoaded is false, finishAffinity ends the task's activities, yet the method still goes
        // on to build the adapter.
        activity.contentLoaded = true;
        activity.revealIfReady();
        if (!activity.adsLoaded) {
            activity.finishAffinity();
        }

        // The adapter item is cast to MediaGroup, and its numeric id becomes a string; for
        // example, 12 becomes "12".
        MediaGroup seasonGroup = (MediaGroup) adapterView.getItemAtPosition(position);
        String seasonId = String.valueOf(seasonGroup.getId());
        String seasonName = seasonGroup.getName();
        String seasonCover = seasonGroup.getCover();

        activity.binding.D.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.D.setHasFixedSize(true);

        final MediaItem2 seasonItem = season;

        final SeasonsAdapter seasonsAdapter = new SeasonsAdapter(
                seasonItem.getId(),
                seasonCover,
                seasonId,
                seasonName,
                activity.preferences,
                activity.themeConfig,
                activity.appConfig,
                activity.detailsRepository,
                seasonItem.getName(),
                seasonItem.getPremium(),
                activity.sessionStore,
                activity,
                seasonItem.getPosterPath(),
                activity.movie,
                activity.profileId,
                activity.cachedId
        );

        activity.relatedAdapter = seasonsAdapter;
        // Episodes are assigned after construction, and notifyDataSetChanged runs before
        // setAdapter, so the adapter already holds the list when the recycler first binds it.
        seasonsAdapter.episodes = seasonGroup.getEpisodes();
        seasonsAdapter.notifyDataSetChanged();
        activity.binding.D.setAdapter(activity.relatedAdapter);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public SeasonSelectedListener(final SerieDetailsActivity serieDetailsActivity, final MediaItem2 itm_poster2) {
        this.activity = serieDetailsActivity;
        this.season = itm_poster2;
    }
}
