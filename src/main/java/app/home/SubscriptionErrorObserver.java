/*
 * Ends the user's session when an account arrives: each onNext toasts that the subscription has
 * ended, starts the splash screen and finishes the host activity, while errors, subscription and
 * completion are ignored.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.model.account.Account;
import app.ui.AppUtils;

import com.zalmerix.ui.splash.SplashActivity;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

public final class SubscriptionErrorObserver implements ResultObserver {
    public final AccountDialogListener owner;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // Only the cast uses the value; a non-Account object throws ClassCastException before the
        // toast, and the account's fields are never read.
        Account account = (Account) obj;
        AppUtils.showToast(this.owner.fragment.requireActivity(), "You Subscription has ended !");
        Fragment fragment = this.owner.fragment;
        fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
        fragment.requireActivity().finish();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    public SubscriptionErrorObserver(AccountDialogListener owner) {
        this.owner = owner;
    }
}
