/*
 * Holds the signed-in account as LiveData. Each refresh call starts one backend request on the io
 * scheduler and delivers the result on the main thread into response. Failures only log their
 * message and leave response as it was.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.account.Account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import repository.AuthRepository;

/**
 * The signed-in account: refresh() asks the backend for it and posts it to response.
 */
public class AccountViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final MutableLiveData<Account> response = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AccountViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public void refresh() {
        // Observing on the main thread is what allows setValue, which LiveData requires to run on
        // the main thread. Each call adds another request, and onCleared disposes all of them.
        disposables.add(authRepository.api.refresh()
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
