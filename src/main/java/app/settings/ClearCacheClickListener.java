/*
 * Two settings buttons share this listener, and the mode picks the action. Mode 0 attaches a
 * PlansObserver to the plans view model's response. Any other mode signs the user out: it clears
 * tokens, user, session, auth data and storage, deletes the cache directory, then restarts at the
 * splash screen.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.splash.SplashActivity;

import logging.AppLogger;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final int mode;

    public final SettingsActivity activity;

    public ClearCacheClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Each click adds another observer bound to the activity's lifecycle, and LiveData
                // hands a newly added observer its latest value if one is already set.
                this.activity.plansViewModel.response.observe(this.activity, new PlansObserver(
                        this.activity, 0));
                break;
            }
            default: {
                // Every store the activity holds is emptied before the restart, so the splash
                // screen starts from cleared data.
                this.activity.tokenManager.clear();
                this.activity.userManager.clear();
                this.activity.sessionManager.clear();
                this.activity.authManager.clear();
                this.activity.storage.clear();
                // If the cache cannot be deleted, the error message is logged and sign-out still
                // goes on.
                try {
                    SettingsActivity.deleteDir(this.activity.getCacheDir());
                } catch (Exception e) {
                    Object[] args = new Object[1];
                    args[0] = e.getMessage();
                    AppLogger.tree.log("Error Deleting : %s", args);
                }
                // The storage reset runs after the cache step whether or not deletion threw.
                this.activity.storage.reset();
                Intent intent = new Intent(
                        this.activity, SplashActivity.class);
                this.activity.startActivity(intent);
                // Finishing the activity takes settings off the back stack, so pressing back from
                // the splash screen does not return here.
                this.activity.finish();
                break;
            }
        }
    }
}
