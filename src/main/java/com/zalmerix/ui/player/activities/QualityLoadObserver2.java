package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.h1_2;

import app.ui.browse.AnimeGenreFunction;

import app.player.ads2.MovieListAdapter2;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import model.GenrePage;
import observers.ResultObserver;

/**
 * Handles the page-2 response for an anime genre. The page body is not read; it rebuilds the anime
 * adapter and rebinds the title data.
 */
public final class QualityLoadObserver2 implements ResultObserver<GenrePage> {
    public final ServerSelectListener2.AnimePageObserver owner;


    public QualityLoadObserver2(ServerSelectListener2.AnimePageObserver owner){
        this.owner=owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
    
    
    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull GenrePage page) {
                // Every response replaces the previous anime adapter. Unlike the series path, it
                // also receives the ad repository.
                owner.listener.owner.player.animesAdapter = new MovieListAdapter2(owner.listener.owner.player, owner.listener.owner.player.selfPlayer, owner.listener.owner.player.userPlan, owner.listener.owner.player.settingsManager, owner.listener.owner.player.adController, owner.listener.owner.player.mediaRepository,owner.listener.owner.player.adRepository);
                // The genre id is stored as text so the anime mapping below receives it.
                owner.listener.owner.player.titleLiveData.setValue(String.valueOf(owner.genreId));
                // The observer is bound to the player as lifecycle owner, and added once for the
                // picker.
                if (!owner.listener.animesObserved) {
                    owner.listener.animesObserved = true;
                    h1_2.c(owner.listener.owner.player.titleLiveData,
                            new AnimeGenreFunction
                            (owner.listener.owner.player,1))
                            .observe(owner.listener.owner.player, new com.paypal.android.platform.authsdk.captcha.ui.a_2(this,17));
                }

    }

    /**
     * Errors are dropped and the previous adapter stays.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        // Called once if an error occurs.
    }

    @Override
    public void onComplete() {
        // Called once if the operation has completed.

    }

}
