/*
 * Loads the search tab's default titles into searchLiveData through the AppRepository's api. The
 * request subscribes on the io scheduler and forwards the value with a ValueForwarder, with errors
 * going to logError. Requests are tracked in disposables, which onCleared clears.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import consumers.ConsumerPair;

import disposable.CompositeDisposable;

import logging.AppLogger;

import model.GenrePage;

import observers.ValueForwarder;

import repository.AppRepository;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import streams.DisposableHandle;

/**
 * The search tab's state: the titles it shows before anything is typed (the latest added), and
 * the repository the query pipeline searches through. Every request is tracked, so clearing the
 * view model stops the ones still running.
 */
public class SearchViewModel extends ViewModel {

    /** The backend the search goes to (apiService). */
    public final AppRepository mediaRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The first page of the latest added titles. */
    public final MutableLiveData<GenrePage> searchLiveData = new MutableLiveData<>();

    public SearchViewModel(AppRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }

    /**
     * Fetches the latest added titles on the io scheduler and posts them to searchLiveData; a
     * failure is logged.
     */
    public final void loadDefaults() {
        // Read once per call, so each load uses the key current at that moment.
        String apiKey = mediaRepository.session.getSettings().apiKey;
        // Only page 1 is requested, so this method never fills searchLiveData with more than the
        // first page.
        DisposableHandle handle = RxHelper.toHandle(mediaRepository.api
                .getMoviesByGenre(0, apiKey, 1, "latest")
                .subscribeOn(IoScheduler.IO));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(searchLiveData, 10), error -> logError(this, (Throwable) error));
        handle.subscribe(observer);
        // Each call adds one more tracked request. Earlier ones keep running until they finish or
        // onCleared disposes them.
        disposables.add(observer);
    }

    /**
     * Only the message is logged.
     */
    public static void logError(SearchViewModel searchViewModel, Throwable th) {
        AppLogger.instance.error("In onError()%s", th.getMessage());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
