/*
 * Reacts to a season chosen in a spinner by rebuilding the player's horizontal episode list for
 * that season. It stores the chosen position in player.currentIndex and shows the season name as
 * the title. A new EpisodeAdapter is built from the season, the show item and the player's
 * services, stored in the player's subtitleProvider field, and attached to episodesRecycler. Both
 * callbacks hide the system UI with the same arguments.
 */
package app.player.ads;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.player.ads2.EpisodeAdapter;
import media.MediaGroup;
import serie.MediaItem2;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;

public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener
{
    public final EasyPlexMainPlayer player;

    public final MediaItem2 item;

    public SeasonSelectedListener(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final EasyPlexMainPlayer player = this.player;
        player.currentIndex = position;
        AppUtils.hideSystemUi(player, true, 5000);
        // The spinner's items must be MediaGroup objects. itemId comes from the show item passed
        // to the constructor; the group id, name and number come from the selected entry.
        MediaGroup media = (MediaGroup)parent.getItemAtPosition(position);
        String groupId = String.valueOf(media.getId());
        String groupName = media.getName();
        String itemId = String.valueOf(this.item.getId());
        String groupNumber = media.getNumber();
        String title = media.getName();
        player.binding.seasonTitle.setText(title);
        player.binding.episodesRecycler.setHasFixedSize(true);
        player.binding.episodesRecycler.setNestedScrollingEnabled(false);
        player.binding.episodesRecycler.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
        player.binding.episodesRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(player, 0)));
        player.binding.episodesRecycler.setItemViewCacheSize(20);
        // Each selection replaces the previous adapter with a fresh one. Its episodes are assigned
        // directly and notifyDataSetChanged runs before it is attached.
        player.subtitleProvider= new EpisodeAdapter(itemId, groupNumber, groupId, groupName, player.episodeHandler, player.userPlan, player.settingsProvider, player.adController, player.mediaRepository, player);
        // PREVENT_WHEN_EMPTY holds back restoring the list's saved scroll state until the adapter
        // has items.
        player.subtitleProvider.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        player.subtitleProvider.episodes = media.getEpisodes();
        player.subtitleProvider.notifyDataSetChanged();
        player.binding.episodesRecycler.setAdapter(player.subtitleProvider);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        AppUtils.hideSystemUi(player, true, 5000);
    }
}
