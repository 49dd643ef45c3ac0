/*
 * saveProfile subscribes to the suggestion request on the I/O pool and sets its answer into
 * resultLiveData on the main thread. Each send replaces resultLiveData before the request starts,
 * so a caller must read the field after calling saveProfile to observe that send. Every
 * subscription is added to disposables, so the owner can cancel them together.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import api.BackendApi;

import download.ResultStatus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

/**
 * What the user sends from the home screen's drawer: saveProfile posts a suggestion under the
 * sender's name, and the backend's answer arrives in resultLiveData (the form closes on it); each
 * send gets a resultLiveData of its own, so a form never closes on an earlier answer.
 */
public final class ProfileRepository {
    public final BackendApi api;
    public MutableLiveData<ResultStatus> resultLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ProfileRepository(BackendApi api) {
        this.api = api;
    }

    public void saveProfile(String name, String message) {
        // Observers attached to the previous instance get nothing from this send; a form that
        // should close on the answer must observe the new one.
        resultLiveData = new MutableLiveData<>();
        disposables.add(api.sendSuggestion(name, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultLiveData::setValue,
                        e -> AppLogger.logger.error("In onError()%s", e.getMessage())));
    }
}
