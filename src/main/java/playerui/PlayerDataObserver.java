/*
 * One class serves two live data sources, told apart by kind. onChanged casts the value to the
 * type that kind expects, so pairing a kind with the wrong source throws ClassCastException.
 */
package playerui;

import androidx.lifecycle.Observer;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.SeasonSelectListener;

import player.PlayerController;

import stream.StreamResponse;
import watchlist.WatchlistStatus;

/**
 * Observes the player view model's answers for the title and source panels; kind 0 is the user's list
 * status of what plays, shown on the panel and in the controller's list label. Kind 1 is the
 * live channels' genres of the source panel: its spinner lists them, and a picked genre lists
 * its channels (SeasonSelectListener).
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
        if (kind == 1) {
            // Kind 1 expects a non-null response, because value is dereferenced without a check.
            player.binding.castSpinner.setItem(((StreamResponse) value).getGenres());
            player.binding.castSpinner.setSelection(0);
            // A new listener replaces the old one on each value, so every genre update wires the
            // pick to list channels again.
            player.binding.castSpinner.setOnItemSelectedListener(new SeasonSelectListener(player));
            return;
        }
        WatchlistStatus status = (WatchlistStatus) value;
        // No answer yet (or a failed request) leaves the label as it is.
        if (status == null) {
            return;
        }
        // The controller's label and the panel's status text get the same string: the added text
        // when the title is in the list, otherwise the add prompt.
        String label = player.getString(status.isInList() ? R.string.added_to_my_list_player : R.string.add_to_my_list_player);
        ((PlayerController) player.getController()).addToListLabel.set(label);
        player.binding.titleStatus.setText(label);
    }
}
