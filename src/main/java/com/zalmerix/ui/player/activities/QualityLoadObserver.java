/*
 * Last stage of a series genre pick. It handles the page-2 response that
 * ServerSelectListener.SeriesPageObserver requested. Each response stores a new PlayerLinksAdapter
 * in the player's webViewHelper and posts the genre id to titleLiveData. The listener's
 * seriesObserved flag is shared across picks, so the GenreFunction observer is attached only on
 * the first response.
 */
package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.h1_2;

import app.player.ads.GenreFunction;

import app.player.ads2.PlayerLinksAdapter;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import model.GenrePage;
import observers.ResultObserver;

public final class QualityLoadObserver implements ResultObserver<GenrePage> {
    public final ServerSelectListener.SeriesPageObserver owner;


    public QualityLoadObserver(ServerSelectListener.SeriesPageObserver owner){
        this.owner=owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
    
    
    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull GenrePage page) {
                owner.listener.owner.player.webViewHelper = new PlayerLinksAdapter(owner.listener.owner.player, owner.listener.owner.player.selfPlayer, owner.listener.owner.player.userPlan, owner.listener.owner.player.settingsManager, owner.listener.owner.player.adController, owner.listener.owner.player.mediaRepository);
                // The id is posted as text, so 1399 becomes "1399"; after the first pick, the
                // observer that is already attached receives each new value.
                owner.listener.owner.player.titleLiveData.setValue(String.valueOf(owner.genreId));
                // The observer is bound to the player as lifecycle owner, and added once for the
                // picker.
                if (!owner.listener.seriesObserved) {
                    owner.listener.seriesObserved = true;
                    // GenreFunction gets 1 here, while the channel path passes 0.
                    h1_2.c(owner.listener.owner.player.titleLiveData, new GenreFunction
                            (owner.listener.owner.player,1))
                            .observe(owner.listener.owner.player, new t0.a_2(this,21));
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
