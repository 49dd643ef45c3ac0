/*
 * Mode 0 asks the account API for the status tied to the stored user's token; the request runs on
 * the IO scheduler and its result reaches a SettingsActivity.StatusObserver on the main thread.
 * Mode 1 shows a dialog with the settings' GDPR text and an accept button, and passes the decline
 * button to DialogAnimator.show with 21. Any other mode opens the more-apps URL and falls back to
 * a fixed address when it is empty. AppMenuClickListener's about dialog uses mode 2 for its
 * get-code button.
 */
package app.settings;

import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.CastQueueUtil;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Window;

import com.zalmerix.R;
import com.zalmerix.ui.settings.SettingsActivity;

import dialogs.DialogAnimator;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

public final class SettingsLinkClickListener implements View.OnClickListener {
    public final int mode;

    public final SettingsActivity activity;

    public SettingsLinkClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The token is read on the clicking thread; subscribeOn moves the request off the
                // main thread and observeOn returns the callbacks to it, so the observer can
                // update views.
                this.activity.accountRepository.api.fetchStatus(
                                this.activity.accountRepository.userStore.getUser().getToken())
                        .subscribeOn(IoScheduler.io).observeOn(MainScheduler.get())
                        .subscribe(new SettingsActivity.StatusObserver(this.activity));
                break;
            }
            case 1: {
                Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_gdpr_basic);
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                CastQueueUtil.copyAttributes(dialog, params);
                // Full width with wrap-content height lets the GDPR text set the dialog's height.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ((TextView) dialog.findViewById(R.id.tv_content))
                        .setText(this.activity.sessionManager.getSettings().getGdprText());
                dialog.findViewById(R.id.bt_accept).setOnClickListener(new ButtonDismissListener(dialog, 15));
                // This method makes no separate show() call; the dialog, decline button, the value
                // 21 and the parameters all go to DialogAnimator.show.
                DialogAnimator.show(dialog, 21, dialog.findViewById(R.id.bt_decline), params);
                break;
            }
            default: {
                // Only an exact empty string picks the fixed address; unlike the check in
                // AppMenuClickListener, the value is not trimmed first.
                if (this.activity.sessionManager.getSettings().getMoreAppsUrl()
                        .isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://codecanyon.net/user/sampleauthor"));
                    this.activity.startActivity(intent);
                } else {
                    Intent intent2 = new Intent("android.intent.action.VIEW",
                            Uri.parse(
                                    this.activity.sessionManager.getSettings().getMoreAppsUrl()));
                    this.activity.startActivity(intent2);
                }
                break;
            }
        }
    }
}
