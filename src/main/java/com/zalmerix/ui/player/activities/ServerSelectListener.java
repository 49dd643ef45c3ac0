/*
 * Reacts to a pick in the series genre spinner by loading that genre in two chained requests.
 * onItemSelected stores the position, shows the genre name in genreTitle and fetches page 1 on the
 * IO scheduler. SeriesPageObserver then fetches page 2 on the main thread and passes it to
 * QualityLoadObserver, which builds the adapter. The seriesObserved flag sits here, not in the
 * per-pick observers, so it persists across picks.
 */
package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import app.player.ads.GenresObserver;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import mainthread.MainScheduler;
import genre.Genre;
import model.GenrePage;
import observers.ResultObserver;
import schedulers.IoScheduler;

public final class ServerSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresObserver owner;
    /** Set once the page-2 handler observes the genre's titles; later picks reach that observer. */
    boolean seriesObserved;

    public ServerSelectListener(GenresObserver owner){
        this.owner=owner;
    }
    @Override
    public final void onItemSelected(
            AdapterView<?> parent, View view, int position, long id) {
                   // Written before the cast and the request, so the index changes even if a later
                   // step throws.
                   owner.player.currentIndex = position;
                   Genre selectedItem = (Genre) parent.getItemAtPosition(position);
                   int id1 = selectedItem.getId();
                   String updatedDat = selectedItem.getName();
                   // genreTitle is the same view that the anime listener writes to.
                   owner.player.binding.genreTitle.setText(updatedDat);
                   owner.player.mediaRepository.apiService.getSeriesByGenre(id1,
                           owner.player.settingsManager.getSettings().apiKey, 1)
                           .subscribeOn(IoScheduler.INSTANCE)
                           .observeOn(MainScheduler.get())
                           .subscribe(new SeriesPageObserver(this, id1));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
            }

    // Once the first page has arrived, requests the second page of the same genre.
    public static final class SeriesPageObserver implements ResultObserver<GenrePage> {
        public final ServerSelectListener listener;
        /**
         * Id of the pick that created this observer; it is used for the page-2 call and passed on
         * to QualityLoadObserver.
         */
        public final int genreId;

        SeriesPageObserver(ServerSelectListener listener, int genreId) {
            this.listener = listener;
            this.genreId = genreId;
        }

        @Override
        public void onSubscribe(@NotNull Disposable d) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onNext(@NotNull GenrePage page) {
            // Runs only after page 1 succeeds. If page 1 errors, onError does nothing and page 2
            // is never requested.
            listener.owner.player.mediaRepository.apiService.getSeriesByGenre(genreId,
                    listener.owner.player.settingsManager.getSettings().apiKey, 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(new QualityLoadObserver(this));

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

}
