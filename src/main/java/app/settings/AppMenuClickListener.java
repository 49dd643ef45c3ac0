/*
 * One click listener serves three settings actions, and the mode fixed at construction picks the
 * action: mode 0 opens a font-size picker, mode 1 an about dialog, and any other mode opens the
 * more-apps link in a browser. The about dialog wires its link view to a new instance of this
 * class with mode 2, so tapping that link reaches the browser branch. Every branch reads settings
 * through the activity's session manager and shows its UI on the activity.
 */
package app.settings;

import app.player.ads2.MultiChoiceClickListener;
import app.ui.AppUtils;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DismissClickListener2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class AppMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases, and every other value
     * falls to the browser branch.
     */
    public final int mode;

    public final SettingsActivity activity;


    public AppMenuClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The same list supplies the labels and is handed to MultiChoiceClickListener, so
                // an item's position in the picker matches its position in the list; the third
                // item is index 2, which is "14f".
                ArrayList<String> list = new ArrayList<>();
                list.add("10f");
                list.add("12f");
                list.add("14f");
                list.add("16f");
                list.add("20f");
                list.add("24f");
                list.add("30f");
                // Copies the list into the array that AlertDialog.Builder.setItems needs; each
                // entry is already a String, so the values do not change.
                String[] sizes = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    sizes[i] = String.valueOf(list.get(i));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.fonts_size);
                builder.setCancelable(true);
                // setItems closes the picker on a tap and passes the tapped index to
                // MultiChoiceClickListener.
                builder.setItems(sizes, new MultiChoiceClickListener(2, this.activity, list));
                builder.show();
                break;
            }
            case 1: {
                Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                // ColorDrawable(0) is fully transparent, so only what the layout itself draws is
                // visible instead of the default dialog background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ImageView logo = (ImageView) dialog.findViewById(R.id.logo_aboutus);
                ((TextView) dialog.findViewById(R.id.app_version))
                        .setText(String.format("%s%s", this.activity.getString(R.string.version),
                                this.activity.sessionManager.getSettings().getAppVersion()));
                // The version text is the version label followed directly by the settings' app
                // version; the format adds no separator between them.
                AppUtils.loadLogo(this.activity, logo);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // The parameters start as a copy of the dialog window's attributes, and the width
                // and height set next override the copied size.
                CastQueueUtil.copyAttributes(dialog, params);
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The get-code button uses SettingsLinkClickListener mode 2, which also opens the
                // more-apps URL.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new SettingsLinkClickListener(this.activity, 2));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 18));
                dialog.findViewById(R.id.app_url).setOnClickListener(new AppMenuClickListener(this.activity, 2));
                dialog.show();
                // The edited parameters are applied only after show(), so the wrap-content size
                // replaces the window's size once the dialog is up.
                dialog.getWindow().setAttributes(params);
                break;
            }
            default: {
                // The configured URL is used only when it is non-null and not blank after
                // trimming, so a value of only spaces counts as missing and the fixed address is
                // opened instead.
                if (this.activity.sessionManager.getSettings().getMoreAppsUrl() != null
                        && !this.activity.sessionManager.getSettings().getMoreAppsUrl().trim().isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(
                                    this.activity.sessionManager.getSettings().getMoreAppsUrl()));
                    this.activity.startActivity(intent);
                } else {
                    Intent intent2 = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://codecanyon.net/user/sampleauthor"));
                    this.activity.startActivity(intent2);
                }
                break;
            }
        }
    }
}
