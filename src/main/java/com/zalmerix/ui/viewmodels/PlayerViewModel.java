/*
 * Holds the player screen's LiveData outputs and two request methods of its own.
 * loadMovieDownloads fetches download streams from mediaRepository into streamData. fetchDetails
 * fetches a movie from repository into mediaItemState. Each subscribes on the io scheduler,
 * observes on the main thread so setValue is allowed, and adds its ConsumerPair to one of two
 * CompositeDisposables. onCleared clears both sets, so any request still running is disposed when
 * the view model goes away.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import anime.AnimeResponse;

import consumers.ConsumerPair;

import content.ContentState;

import data.MediaRepository;

import disposable.CompositeDisposable;

import download.DownloadResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import repository.AppRepository;

import serie.MediaItem2;

import stream.StreamResponse;

import watchlist.WatchlistStatus;

/**
 * The player screen's data: its channel or series streams, the user's list status, the download
 * links, the anime shown up next, and the sources panel's title and sources. The player starts
 * most requests itself (through mediaRepository, streamRepository and repository) and keeps them
 * in compositeDisposable or disposables; loadMovieDownloads and fetchDetails are the view model's
 * own.
 */
public class PlayerViewModel extends ViewModel {
    public final MediaRepository mediaRepository;
    /** The stream side of the backend; the same repository as mediaRepository. */
    public final MediaRepository streamRepository;
    public final AppRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The sources panel's requests; cleared with the others. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<StreamResponse> streamData = new MutableLiveData<>();
    public final MutableLiveData<WatchlistStatus> watchStatusData = new MutableLiveData<>();
    public final MutableLiveData<DownloadResponse> downloadData = new MutableLiveData<>();
    public final MutableLiveData<AnimeResponse> animeData = new MutableLiveData<>();
    public final MutableLiveData<MediaItem2> mediaItemState = new MutableLiveData<>();
    public final MutableLiveData<ContentState> contentState = new MutableLiveData<>();

    public PlayerViewModel(MediaRepository mediaRepository, AppRepository repository) {
        this.mediaRepository = mediaRepository;
        // Both fields get the same constructor argument, so code using either one reaches the same
        // repository object.
        this.streamRepository = mediaRepository;
        this.repository = repository;
    }

    /**
     * Asks for a movie's download streams (the player's downloads panel); they go to streamData.
     */
    public void loadMovieDownloads(String mediaKey, String token) {
        // Success writes straight into streamData. Errors go to a ViewModelCallback built with
        // this view model rather than directly to logError.
        ConsumerPair<StreamResponse> observer = new ConsumerPair<>(streamData::setValue,
                new callbacks.ViewModelCallback(this, 0));
        mediaRepository.api.getMovieDownloads(mediaKey, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added after subscribe returns, so each call tracks one more request in
        // compositeDisposable.
        compositeDisposable.add(observer);
    }

    /**
     * Asks for a movie with its sources (the sources panel); it goes to mediaItemState. The
     * movie is the same for every profile, so profileId is not sent.
     */
    public void fetchDetails(String mediaKey, String profileId) {
        ConsumerPair<MediaItem2> observer = new ConsumerPair<>(mediaItemState::setValue,
                new app.observers.PlayerErrorHandler(this, 0));
        // The key comes from repository.session's current settings, read at call time.
        repository.api.getMovieDetails(mediaKey, repository.session.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Kept in disposables rather than compositeDisposable. onCleared clears both, so the
        // choice only matters to code that clears one set alone.
        disposables.add(observer);
    }

    /**
     * Only the error's message reaches the log.
     */
    public static void logError(PlayerViewModel viewModel, Throwable error) {
        AppLogger.logger.error("In onError()%s", error.getMessage());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both sets are cleared, because the two request methods put their requests in different
        // ones.
        compositeDisposable.clear();
        disposables.clear();
    }
}
