/*
 * Click handler for two bottom-sheet buttons selected by action: 0 offers a dialog for choosing an
 * external player app, and any other value opens the selector spinner.
 */
package app.player.ads;

import android.view.View;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EasyPlexMainPlayer player = this.player;
        switch (action) {
            case 0: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.getClass();
                // The list is passed on to PlayerAppClickListener, while setItems needs a String
                // array, so the names are copied into one in the same order, keeping dialog
                // positions aligned with list indexes.
                ArrayList list = new ArrayList();
                list.add("VLC");
                list.add("MX PLAYER");
                list.add("Web Video Caster");
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = String.valueOf(list.get(i));
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                builder.setTitle(player.getString(R.string.choose_your_launch_player));
                builder.setCancelable(true);
                builder.setItems(names, new PlayerAppClickListener(player, list, 0));
                builder.show();
                // The sheet is hidden, not dismissed, after the dialog shows; bottomSheetDialog
                // must be non-null here, and DialogDismissListener clears it on dismiss.
                player.bottomSheetDialog.hide();
                break;
            }
            default: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.selector.performClick();
                break;
            }
        }
    }

    public PlayerLaunchClickListener(EasyPlexMainPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
