/*
 * Handles a pick in the live-TV channel genre spinner with one request, unlike the two-page movie,
 * series and anime paths. The chosen genre's name is shown and its channels are fetched on the IO
 * scheduler. An anonymous observer then handles the response on the main thread: it rebuilds the
 * player's LiveTvAdapter and posts the genre id. The listener keeps its own flag, so the
 * titleLiveData observer is attached once for each listener instance.
 */
package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.h1_2;

import app.player.ads.GenreFunction;

import app.player.ads2.LiveTvAdapter;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import mainthread.MainScheduler;
import genre.Genre;
import model.GenrePage;
import observers.ResultObserver;
import schedulers.IoScheduler;

public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;

    /**
     * Private and kept per instance, so a second SeasonSelectListener for the same player would
     * attach a second observer.
     */
    private boolean channelListObserved;

    public SeasonSelectListener(EasyPlexMainPlayer player){
        this.player=player;
    }
    @Override
    public final void onItemSelected(
            AdapterView<?> parent, View view, int position, long id) {
                   Genre selectedItem = (Genre) parent.getItemAtPosition(position);
                   int id1 = selectedItem.getId();
                   String updatedDat = selectedItem.getName();
                   // Unlike the other genre listeners, this one leaves the player's currentIndex
                   // unchanged.
                   player.binding.channelGenreTitle.setText(updatedDat);
                   // getChannelsByGenre takes no page number, so each pick loads only one
                   // response.
                   player.mediaRepository.apiService.getChannelsByGenre(id1,
                           player.settingsManager.getSettings().apiKey)
                           .subscribeOn(IoScheduler.INSTANCE)
                           .observeOn(MainScheduler.get())
                           .subscribe(new ResultObserver<GenrePage>() {
                               @Override
                               public void onSubscribe(@NotNull Disposable d) {

                               }

                               @SuppressLint("SetTextI18n")
                               @Override
                               public void onNext(@NotNull GenrePage page) {
                                   // LiveTvAdapter gets no media repository, unlike the movie and
                                   // series adapters, and a fresh one replaces sessionHelper on
                                   // every response.
                                   player.sessionHelper = new LiveTvAdapter(player,
                                           player.selfPlayer, player.userPlan, player.settingsManager, player.adController);
                                   // id1 is effectively final, so the anonymous observer captures
                                   // the id of this pick; posting it, so 5 becomes "5", feeds the
                                   // observer attached below.
                                   player.titleLiveData.setValue(String.valueOf(id1));
                                   // GenreFunction gets 0 here, while the series path passes 1.
                                   // The observer is bound to the player as lifecycle owner, and
                                   // added once: later picks reach it through titleLiveData.
                                   if (!channelListObserved) {
                                       channelListObserved = true;
                                       h1_2.c(player.titleLiveData, new GenreFunction
                                               (player,0))
                                               .observe(player, new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(SeasonSelectListener.this,23));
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

                           });
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
            }

}
