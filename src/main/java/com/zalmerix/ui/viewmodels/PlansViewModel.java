/*
 * Loads the subscription plans into response as soon as the view model is built. The request runs
 * on the io scheduler and posts on the main thread. Failures are only logged and leave response
 * without a value.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ad.AdSlot;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import repository.AuthRepository;

/**
 * The subscription plans on offer: load() (run once on creation) asks the backend and posts the
 * answer to response.
 */
public class PlansViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final MutableLiveData<AdSlot> response = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PlansViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
        // Called from the constructor, so the request starts before any observer attaches.
        // LiveData still hands its latest value to observers that arrive later.
        load();
    }

    public void load() {
        disposables.add(authRepository.api.getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response::setValue,
                        e -> AppLogger.logger.error("In onError()%s", e.getMessage())));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
