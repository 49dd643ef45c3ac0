/*
 * Backs a streaming details screen. The constructor turns the repository's settings stream into a
 * state object, and loadDetails requests one item's details with the stored API key, handing the
 * result to a consumer pair built on the detail live data. Each such subscription goes into the
 * shared CompositeDisposable, which onCleared empties when the view model is cleared. onError2,
 * and onLoadError through it, log an error's message through AppLogger.
 */
package com.zalmerix.ui.viewmodels;

import ad.AdSlot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v0_2;

import observers.ValuePoster;

import com.applovin.exoplayer2.h.m0_2;

import repository.AppRepository;

import disposable.CompositeDisposable;

import download.ResultStatus;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import logging.AppLogger;

import mainthread.MainScheduler;

import app.model.Notice;

import consumers.ConsumerPair;

import prefs.SessionManager;


import streams.DisposableHandle;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import serie.MediaItem2;

public class StreamingDetailViewModel extends ViewModel {

    public final AppRepository repository;
    public final SessionManager preferences;
    /**
     * Holds every subscription that loadDetails starts. compositeDisposable refers to this same
     * object, so clearing either one clears both.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in the constructor; later settings changes arrive only through the stream it
     * wraps.
     */
    public final v0_2 state;

    public final MutableLiveData<MediaItem2> detail = new MutableLiveData<>();
    public final MutableLiveData<Notice> related = new MutableLiveData<>();
    public final MutableLiveData<AdSlot> credits = new MutableLiveData<>();


    public StreamingDetailViewModel(
            final AppRepository repository,
            final SessionManager preferences
    ) {
        // These live data objects are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.preferences = preferences;
        // This is the same SessionManager object as preferences, not a second one.
        this.settingsManager = preferences;
        // With LATEST backpressure, only the newest settings value is kept when the consumer falls
        // behind. Subscription runs on IoScheduler.COMPUTATION and emissions are observed on the
        // main scheduler.
        final Flowable flowable = repository.settings.observe()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(IoScheduler.COMPUTATION)
                .observeOn(MainScheduler.mainThread());
        this.state = new v0_2<>(flowable);

    }

    public static void onError2(StreamingDetailViewModel model, Throwable error) {
        // error must not be null, since getMessage is called on it directly.
        final Object[] printfArgs = {error.getMessage()};
        AppLogger.instance.logError("In onError()%s", printfArgs);
    }

    public final void loadDetails(final String id) {
        // The key is read on each call, so a changed key applies to the next request. getSettings
        // must not return null, because apiKey is read from its result.
        final String token = preferences.getSettings().apiKey;
        // Only the subscription side is moved, onto IoScheduler.IO; no observeOn is applied here,
        // unlike the settings stream in the constructor.
        final DisposableHandle disposable = RxHelper.toHandle(repository.streaming
                .details(id, token)
                .subscribeOn(IoScheduler.IO)
        );

        final ConsumerPair observer = new ConsumerPair<>(
                new ValuePoster(detail, 9),
                new m0_2(this, 26)
        );
        disposable.subscribe(observer);
        // The observer is what gets added, so onCleared disposes this subscription; repeated calls
        // add one entry each until then.
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Empties disposables, so the subscriptions added by loadDetails are released together
        // with the view model.
        disposables.clear();
    }

    /** The requests, as the details screen's callers name them. */
    public final CompositeDisposable compositeDisposable = disposables;
    /** The stored settings, as the details screen's callers name them: the same as preferences. */
    public final SessionManager settingsManager;
    /** The live stream's status, as the status request posts it. */
    public final MutableLiveData<ResultStatus> streamingLiveData = new MutableLiveData<>();

    /**
     * The error handler's name for onError2: only the message is logged.
     */
    public static void onLoadError(StreamingDetailViewModel model, Throwable error) {
        onError2(model, error);
    }
}
