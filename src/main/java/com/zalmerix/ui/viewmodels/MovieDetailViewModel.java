/*
 * Keeps the detail screen's LiveData fields and starts two requests of its own: the movie, and the
 * movie's comments. Each request is subscribed on the io scheduler, forwarded into its LiveData by
 * a ValueForwarder, and tracked in compositeDisposable. The cast, credits, castId and status
 * fields are not written by this class. onCleared clears the shared set, stopping every request
 * still running.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cast.CastMember;

import ad.AdSlot;

import castdata.CastCredits;

import consumers.ConsumerPair;

import credits.CreditsResponse;

import disposable.CompositeDisposable;

import download.ResultStatus;

import logging.AppLogger;

import observers.ValueForwarder;

import prefs.SessionManager;

import repository.AppRepository;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import serie.MediaItem2;

import streams.DisposableHandle;

/**
 * The state of a detail screen: the cast member and credits its requests post, and the requests
 * themselves, which onCleared stops.
 */
public class MovieDetailViewModel extends ViewModel {
    public final AppRepository repository;
    public final SessionManager settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<CastMember> castDetail = new MutableLiveData<>();
    public final MutableLiveData<CastCredits> castCredits = new MutableLiveData<>();

    public MovieDetailViewModel(AppRepository repository, SessionManager settingsManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    /**
     * Logs only the throwable's message, so no stack trace is recorded.
     */
    public static void logError(MovieDetailViewModel movieDetailViewModel, Throwable th) {
        AppLogger.instance.error("In onError()%s", th.getMessage());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // disposables is the same object as compositeDisposable, so this also clears requests
        // tracked under that name. That field is declared after this one, and because field
        // initializers run in textual order, it receives the set already built here.
        compositeDisposable.clear();
    }

    /** The requests, as the cast screen names them. */
    public final CompositeDisposable disposables = compositeDisposable;
    /** The id (its decimal string) of the cast member on screen; his titles follow it. */
    public final MutableLiveData<String> castId = new MutableLiveData<>();
    /** The movie's credits, as the TMDB credits request posts them. */
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();

    /** The movie's comments, as the comments sheet shows them. */
    public final MutableLiveData<AdSlot> comments = new MutableLiveData<>();
    /** The movie on screen. */
    public final MutableLiveData<MediaItem2> movie = new MutableLiveData<>();
    /** A status answer about the movie on screen (1 yes, 0 no), as the details binder observes it. */
    public final MutableLiveData<ResultStatus> statusLiveData = new MutableLiveData<>();

    /**
     * Fetches the comments of the movie (its id) on the io scheduler and posts them to comments;
     * a failure is logged. The request is tracked, so onCleared stops it.
     */
    public final void loadComments(int movieId) {
        // Built and subscribed on the io scheduler. The key is read from the current settings at
        // call time, so a later settings change affects only later calls.
        DisposableHandle handle = RxHelper.toHandle(repository.api
                .getMovieComments(movieId, settingsManager.getSettings().apiKey)
                .subscribeOn(IoScheduler.IO));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(comments, 11), error -> logError(this, (Throwable) error));
        handle.subscribe(observer);
        // Added after subscribing, so onCleared can dispose it while it is still in flight.
        // Repeated calls each add one more entry.
        compositeDisposable.add(observer);
    }

    /**
     * Fetches the movie (its id) with its sources on the io scheduler and posts it to movie; a
     * failure is logged. The request is tracked, so onCleared stops it.
     */
    public final void fetchMovie(int movieId) {
        // The id is sent as its decimal string; for example, 550 becomes "550".
        DisposableHandle handle = RxHelper.toHandle(repository.api
                .getMovieDetails(String.valueOf(movieId), settingsManager.getSettings().apiKey)
                .subscribeOn(IoScheduler.IO));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(movie, 11), error -> logError(this, (Throwable) error));
        handle.subscribe(observer);
        compositeDisposable.add(observer);
    }
}
