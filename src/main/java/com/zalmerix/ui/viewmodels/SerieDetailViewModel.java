/*
 * Loads a series and its comments into LiveData for the series details screen. Each request
 * subscribes on the io scheduler, observes on the main thread so setValue can be called, and is
 * tracked in compositeDisposable. The related, credits and report fields are not written here.
 * Series failures go to a CallbackDispatcher and comment failures to a SerieDetailErrorHandler,
 * while handleLoadError and onLoadError both end in logError. onCleared clears the set, disposing
 * anything still running.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ad.AdSlot;

import app.model.Notice;

import credits.CreditsResponse;

import disposable.CompositeDisposable;

import consumers.ConsumerPair;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import prefs.SessionManager;
import prefs.TokenPrefs;

import repository.AppRepository;

import serie.MediaItem2;

/**
 * The series details screen's data: the series (loadSerie, refreshSerie), its related series,
 * credits and comments, and the answer to a report. The screen and its observers start the
 * related, credits and report requests themselves and keep them in compositeDisposable.
 */
public class SerieDetailViewModel extends ViewModel {
    public final AppRepository repository;
    public final SessionManager settingsManager;
    public final TokenPrefs tokenManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final MutableLiveData<MediaItem2> serieLiveData = new MutableLiveData<>();
    public final MutableLiveData<AdSlot> relatedLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();
    public final MutableLiveData<AdSlot> commentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Notice> reportResponse = new MutableLiveData<>();

    public SerieDetailViewModel(AppRepository repository, SessionManager settingsManager, TokenPrefs tokenManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
        this.tokenManager = tokenManager;
    }

    /**
     * Asks for the series with its seasons; the answer goes to serieLiveData.
     */
    public void loadSerie(String id) {
        // The series is fetched through repository.getSerieById rather than repository.api, unlike
        // the comments request below.
        ConsumerPair<MediaItem2> observer = new ConsumerPair<>(serieLiveData::setValue,
                new app.compat.CallbackDispatcher(this, 18));
        repository.getSerieById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Asks for the series again (after a rating or a review changed it).
     */
    public void refreshSerie(String id) {
        // Only another loadSerie call. The earlier request is not cancelled, and both stay in
        // compositeDisposable until they finish or onCleared runs.
        loadSerie(id);
    }

    /**
     * Asks for the series' comments; they go to commentsLiveData.
     */
    public void getSerieComments(int serieId) {
        ConsumerPair<AdSlot> observer = new ConsumerPair<>(commentsLiveData::setValue,
                new app.observers.SerieDetailErrorHandler(this, 0));
        // The api key is read from settingsManager at call time, while the series request passes
        // none from here.
        repository.api.getSerieComments(serieId, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Only the message is logged; the view model argument has no effect on the output.
     */
    public static void logError(SerieDetailViewModel viewModel, Throwable error) {
        AppLogger.logger.error("In onError()%s", error.getMessage());
    }

    /**
     * A failed series or credits request: logged; the screen keeps what it shows.
     */
    public static void handleLoadError(SerieDetailViewModel viewModel, Throwable error) {
        // Behaves the same as onLoadError: both only delegate to logError, so changing logging
        // there changes both paths.
        logError(viewModel, error);
    }

    /**
     * A failed related-series request: logged.
     */
    public static void onLoadError(SerieDetailViewModel viewModel, Throwable error) {
        logError(viewModel, error);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
