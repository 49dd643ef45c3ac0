/*
 * Reacts to a season pick in a spinner by rebuilding the horizontal episode strip for that season.
 * It records the chosen position on the player, shows the season title and gives a fresh
 * EpisodeAdapter2 the season's episodes.
 */
package app.player.ads;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.player.ads2.EpisodeAdapter2;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import media.MediaGroup;
import serie.MediaItem2;

public final class GenreSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;
    /**
     * Series whose id is passed to the adapter as its first argument.
     */
    public final MediaItem2 listData;

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemClicked, int position, long id) {
        EasyPlexMainPlayer player = this.player;
        // currentIndex is also read by GenresObserver to set the selector's selection when the
        // list reloads.
        player.currentIndex = position;
        AppUtils.hideSystemUi(player, true, 5000);
        // The spinner's items must be MediaGroup objects, otherwise this cast throws.
        MediaGroup itemAtPosition = (MediaGroup) parent.getItemAtPosition(position);
        String season = String.valueOf(itemAtPosition.getSeasonId());
        String title = itemAtPosition.getTitle();
        String userId = String.valueOf(listData.getId());
        String mediaType = itemAtPosition.getMediaType();

        player.binding.seasonTitle.setText(itemAtPosition.getTitle());
        player.binding.episodesRecyclerView.setHasFixedSize(true);
        player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, RecyclerView.HORIZONTAL, false));
        player.binding.episodesRecyclerView.addItemDecoration(new SpacingDecoration(3, AppUtils.dpToPx(player, 0)));
        player.binding.episodesRecyclerView.setItemViewCacheSize(8);
        // A new adapter is built on every selection, so no adapter state carries over between
        // seasons.
        player.subtitleAdapter = new EpisodeAdapter2(userId, mediaType, season, title, player.selfPlayer, player.userPlan, player.sessionManager, player.adController, player.mediaRepository, player);
        player.subtitleAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        EpisodeAdapter2 adapter = player.subtitleAdapter;
        // Episodes are assigned directly on the field and notifyDataSetChanged runs before the
        // adapter is attached, so the list is already filled when the RecyclerView first binds.
        adapter.episodes = itemAtPosition.getEpisodes();
        adapter.notifyDataSetChanged();
        player.binding.episodesRecyclerView.setAdapter(player.subtitleAdapter);
    }

    public GenreSelectionListener(EasyPlexMainPlayer player, MediaItem2 listData) {
        this.player = player;
        this.listData = listData;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
