package playerui;

import androidx.lifecycle.Observer;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;

import watchlist.WatchlistStatus;

/**
 * Observes the player view model's answers for the title panel; kind 0 is the user's list
 * status of what plays, shown on the panel and in the controller's list label.
 */
public final class PlayerDataObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerDataObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        WatchlistStatus status = (WatchlistStatus) value;
        // No answer yet (or a failed request) leaves the label as it is.
        if (status == null) {
            return;
        }
        String label = player.getString(status.isInList() ? R.string.added_to_my_list_player : R.string.add_to_my_list_player);
        ((PlayerController) player.getController()).addToListLabel.set(label);
        player.binding.titleStatus.setText(label);
    }
}
