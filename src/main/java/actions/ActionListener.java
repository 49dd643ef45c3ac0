/*
 * A click listener for the player screen; every click, whatever kind holds, is passed on to the
 * binding's castSpinner.
 */
package actions;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Action buttons of the player's panels; kind is the button. 13, the source panel's action
 * button, opens the panel's list of channel genres.
 */
public final class ActionListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public ActionListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // performClick runs the spinner's own click handling as if it had been tapped.
        player.binding.castSpinner.performClick();
    }
}
