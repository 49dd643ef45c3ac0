/*
 * Reacts to a pick in the movie genre spinner by loading that genre in two chained requests.
 * onItemSelected records the position, shows the genre name and fetches page 1 on the IO
 * scheduler. MoviePageObserver then fetches page 2 on the main thread and hands it to
 * EpisodeLoadObserver. The moviesObserved flag lives here because each pick creates fresh
 * observers, so only this listener keeps state across picks.
 */
package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import app.player.ads.GenreListObserver;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import mainthread.MainScheduler;
import genre.Genre;
import model.GenrePage;
import observers.ResultObserver;
import schedulers.IoScheduler;

public final class EpisodeSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenreListObserver owner;
    /** Set once the page-2 handler observes the genre's titles; later picks reach that observer. */
    boolean moviesObserved;

    public EpisodeSelectListener(GenreListObserver owner){
        this.owner=owner;
    }
    @Override
    public final void onItemSelected(
            AdapterView<?> parent, View view, int position, long id) {
                   // The spinner's adapter must hold Genre objects; any other item type makes this
                   // cast throw.
                   Genre selectedItem = (Genre) parent.getItemAtPosition(position);
                   int id1 = selectedItem.getId();
                   String updatedDat = selectedItem.getName();
                   // Set before the request starts, so the player has the picked index while the
                   // load is pending and even if the request fails.
                   owner.player.currentIndex = position;
                   owner.player.binding.movieGenreTitle.setText(updatedDat);
                   owner.player.mediaRepository.apiService.getMoviesByGenre(id1,
                           owner.player.settingsManager.getSettings().apiKey, 1)
                           .subscribeOn(IoScheduler.INSTANCE)
                           .observeOn(MainScheduler.get())
                           .subscribe(new MoviePageObserver(this, id1));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
            }

    // Once the first page has arrived, requests the second page of the same genre.
    public static final class MoviePageObserver implements ResultObserver<GenrePage> {
        public final EpisodeSelectListener listener;
        /**
         * Id of the pick that created this observer. A later pick builds a new observer, so each
         * chain keeps its own id.
         */
        public final int genreId;

        MoviePageObserver(EpisodeSelectListener listener, int genreId) {
            this.listener = listener;
            this.genreId = genreId;
        }

        @Override
        public void onSubscribe(@NotNull Disposable d) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onNext(@NotNull GenrePage page) {
            // Page 2 uses the id captured at pick time, not the spinner's current state, so two
            // quick picks can leave two chains running side by side.
            listener.owner.player.mediaRepository.apiService.getMoviesByGenre(genreId,
                    listener.owner.player.settingsManager.getSettings().apiKey, 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(new EpisodeLoadObserver(this));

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
