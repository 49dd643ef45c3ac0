/*
 * Switches on kind. Kinds 0 and 1 hide their layouts with GONE, and every other kind forwards the
 * click to the genre spinner through performClick, leaving the list and its pick to the spinner's
 * own listener.
 */
package playerui;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Clicks in the player's overlay panels; kind is the panel's button. 0 closes the title panel,
 * 1 closes the source panel, 2 (the movie panel's action button) opens its genre list.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PanelClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                player.binding.titleLayout.setVisibility(View.GONE);
                return;
            case 1:
                player.binding.sourceLayout.setVisibility(View.GONE);
                return;
            // Any kind above 1 lands here, not only 2.
            default:
                player.binding.genreSpinner.performClick();
                return;
        }
    }
}
