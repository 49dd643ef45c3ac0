/*
 * Receives the ad config that SplashActivity requests after saving settings and stores it through
 * the activity's sessionStore; subscription, completion and errors are ignored.
 */
package com.zalmerix.ui.splash;

import config.AdConfig2;

import observers.ResultObserver;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

// Saves the ad config once it is loaded
public final class SplashDataObserver implements ResultObserver {
    public final SplashActivity parent;
    public SplashDataObserver(SplashActivity parent) { this.parent = parent; }
    @Override
    public void onNext(Object value) {
        // Any other emitted type throws ClassCastException at this cast.
        AdConfig2 data = (AdConfig2) value;
        parent.sessionStore.saveConfig(data);
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Errors are dropped, so a failed request never calls saveConfig.
     */
    @Override
    public void onError(@NotNull Throwable e) {
    }
}
