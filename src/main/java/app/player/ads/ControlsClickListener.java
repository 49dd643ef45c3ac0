/*
 * One click listener type serves three buttons, chosen by the action code given at construction.
 */
package app.player.ads;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class ControlsClickListener implements View.OnClickListener {
    /**
     * 0 hides the message panel, 1 hides the notice panel, and any other value forwards the click
     * to the toggle button.
     */
    public final int action;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BasePlayerActivity player = this.player;
        switch (action) {
            case 0: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.messagePanel.setVisibility(View.GONE);
                break;
            }
            case 1: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.noticePanel.setVisibility(View.GONE);
                break;
            }
            default: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                // performClick runs the toggle button's own listener, so this control behaves
                // exactly like tapping the toggle.
                player.binding.toggleButton.performClick();
                break;
            }
        }
    }

    public ControlsClickListener(EasyPlexMainPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
