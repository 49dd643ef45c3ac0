/*
 * Accepts account results and discards them; every callback is empty apart from onNext's cast.
 */
package app.home;

import android.annotation.SuppressLint;

import app.model.account.Account;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

public final class SubscriptionObserver implements ResultObserver {
    public SubscriptionObserver() {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object obj) {
        // The cast is the only effect, so a value that is not an Account throws
        // ClassCastException.
        Account account = (Account) obj;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
