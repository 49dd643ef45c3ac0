/*
 * Last stage of a movie genre pick. It receives the page-2 response that
 * EpisodeSelectListener.MoviePageObserver requested and rebuilds the player's movie adapter. It
 * reaches the player through the chain owner, then listener, then owner, then player. The
 * listener's moviesObserved flag is shared across picks, so the titleLiveData observer is attached
 * only on the first response. Later responses only replace the adapter and post the new genre id.
 */
package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.h1_2;

import app.player.ads.MovieGenreFunction;

import app.player.ads2.MovieListAdapter;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import model.GenrePage;
import observers.ResultObserver;

public final class EpisodeLoadObserver implements ResultObserver<GenrePage> {
    public final EpisodeSelectListener.MoviePageObserver owner;


    public EpisodeLoadObserver(EpisodeSelectListener.MoviePageObserver owner){
        this.owner=owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
    
    
    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull GenrePage page) {
                owner.listener.owner.player.chromecastHelper = new MovieListAdapter(owner.listener.owner.player, owner.listener.owner.player.selfPlayer, owner.listener.owner.player.userPlan, owner.listener.owner.player.settingsManager, owner.listener.owner.player.adController, owner.listener.owner.player.mediaRepository);
                // The genre id is posted as text, so 28 becomes "28", and that drives the observer
                // below. setValue needs the main thread, which the upstream
                // observeOn(MainScheduler) provides.
                owner.listener.owner.player.titleLiveData.setValue(String.valueOf(owner.genreId));
                // MovieGenreFunction gets 0. The observer is bound to the player as lifecycle
                // owner, and added once for the picker.
                if (!owner.listener.moviesObserved) {
                    owner.listener.moviesObserved = true;
                    h1_2.c(owner.listener.owner.player.titleLiveData, new
                            MovieGenreFunction(owner.listener.owner.player,0))
                            .observe(owner.listener.owner.player, new com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2(this,21));
                }

    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Called once if an error occurs.
    }

    @Override
    public void onComplete() {
        // Called once if the operation has completed.

    }

}
