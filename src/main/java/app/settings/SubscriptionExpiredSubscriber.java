/*
 * Handles account results from a stream the same way as the ended-subscription subscriber: each
 * value triggers a short subscription-ended toast, a restart at the splash screen and the end of
 * the settings screen. The subscribe, error and completion callbacks are empty, so errors produce
 * no feedback here.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import app.model.account.Account;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.splash.SplashActivity;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

public final class SubscriptionExpiredSubscriber implements ResultObserver {
    public final SettingsActivity activity;

    public SubscriptionExpiredSubscriber(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast requires an Account, but nothing from the account is used afterwards.
        Account account = (Account) obj;
        Toast.makeText(this.activity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(
                this.activity, SplashActivity.class);
        this.activity.startActivity(intent);
        // Settings is finished so the user cannot return to it with back after the restart.
        this.activity.finish();
    }
}
