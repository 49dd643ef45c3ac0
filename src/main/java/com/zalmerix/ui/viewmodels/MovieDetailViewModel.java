package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cast.CastMember;

import castdata.CastCredits;

import credits.CreditsResponse;

import disposable.CompositeDisposable;

import logging.AppLogger;

import prefs.SessionManager;

import repository.AppRepository;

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

    public static void logError(MovieDetailViewModel movieDetailViewModel, Throwable th) {
        AppLogger.instance.error("In onError()%s", th.getMessage());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

    /** The requests, as the cast screen names them. */
    public final CompositeDisposable disposables = compositeDisposable;
    /** The id (its decimal string) of the cast member on screen; his titles follow it. */
    public final MutableLiveData<String> castId = new MutableLiveData<>();
    /** The movie's credits, as the TMDB credits request posts them. */
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();
}
