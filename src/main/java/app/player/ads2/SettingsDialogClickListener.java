/*
 * Click handler for a dialog button: it opens SettingsActivity and then dismisses the dialog.
 */
package app.player.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.settings.SettingsActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;
    public final Dialog dialog;

    public SettingsDialogClickListener(Context context, Dialog dialog, int i) {
        this.type = i;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same thing, so type does not change the outcome: 0 or any other
        // value opens settings, then dismisses the dialog.
        switch (this.type) {
            case 0:
                Context context = this.context;
                context.startActivity(new Intent(context, SettingsActivity.class));
                this.dialog.dismiss();
                return;
            default:
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                this.dialog.dismiss();
                return;
        }
    }
}
