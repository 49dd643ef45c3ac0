/*
 * Mode 0 opens the login screen. Any other mode builds a title-less dialog with a transparent
 * background from the clear_mylist layout and sizes it to wrap its content. Its confirm button
 * gets a ClickHandler built with code 10 and the dialog. The close button, the dialog, the value
 * 18 and the prepared layout parameters are then handed to a_2.g.
 */
package app.settings;

import app.ui.actions.ClickHandler;
import app.ui.listeners.CastQueueUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalmerix.R;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.settings.SettingsActivity;

import java.util.Objects;

public final class LoginDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch; 0 opens login and every other value builds the dialog.
     */
    public final int mode;

    public final SettingsActivity activity;

    public LoginDialogClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(this.activity,
                        LoginActivity.class);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                Dialog dialog = new Dialog(this.activity);
                // FEATURE_NO_TITLE has to be requested before setContentView, or the window
                // rejects it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.clear_mylist);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // If the dialog has no window, this fails at once with a NullPointerException
                // rather than at the later window calls.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // The parameters are filled from the dialog's current window attributes, and the
                // wrap-content width and height below override the copied size.
                CastQueueUtil.copyAttributes(dialog, params);
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(
                        new ClickHandler(10, this.activity, dialog));
                // This method makes no show() call; the dialog, its close button, the value 18 and
                // the prepared parameters all go to a_2.g.
                com.google.android.exoplayer2.a_2.g(dialog, 18, dialog.findViewById(R.id.bt_close), params);
                break;
            }
        }
    }
}
