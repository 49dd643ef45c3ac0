/*
 * Loads the home screen's content. loadHomeContent sends one request with the session's API key on
 * the io scheduler, hands the value to a consumer over featuredContent and errors to a handler
 * bound to this view model. It then tracks the observer in disposables so onCleared clears it.
 * logError, also reached through handleError, records the message and cause of a failure.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import prefs.SessionManager;

import consumers.ActionConsumer;

import streams.DisposableHandle;

import disposable.CompositeDisposable;

import app.observers.ValuePosterG;

import consumers.ConsumerPair;

import repository.AppRepository;

import home.HomeContent;

import ad.AdSlot;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import logging.AppLogger;

public class HomeViewModel extends ViewModel {
    public final AppRepository homeRepository;
    public final SessionManager sessionManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<HomeContent> featuredContent = new  MutableLiveData<>();
    public final MutableLiveData<AdSlot> bannerContent = new MutableLiveData<>();


    public HomeViewModel(AppRepository homeRepository,SessionManager sessionManager) {
        this.homeRepository = homeRepository;
        this.sessionManager = sessionManager;
    }

    /**
     * The api takes token, packageName and isCurrency in that order, with the API key read from
     * the settings on each call so a changed key is used on the next load.
     */
    public final void loadHomeContent(String packageName,String isCurrency) {
        String token = sessionManager.getSettings().apiKey;
        DisposableHandle handle = RxHelper.bind(homeRepository.api.getHomeContent(token,packageName,isCurrency)
                        .subscribeOn(IoScheduler.io));
        ValuePosterG poster = new ValuePosterG(featuredContent, 0);
        ActionConsumer errorHandler = new ActionConsumer(this, 20);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    public static void logError(HomeViewModel homeViewModel, Throwable th) {
        String message = th.getMessage();
        // String.valueOf turns a missing cause into "null", so a "timeout" message with no cause
        // gives the argument "timeout - null".
        String cause = String.valueOf(th.getCause());
        Object[] objArr = {message + " - " + cause};
        AppLogger.instance.error("In onError()%s", objArr);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();

    }

    /**
     * The error handler's name for logError.
     */
    public static void handleError(HomeViewModel homeViewModel, Throwable th) {
        logError(homeViewModel, th);
    }
}
