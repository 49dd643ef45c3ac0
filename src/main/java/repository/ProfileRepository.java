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
 * sender's name, and the backend's answer arrives in resultLiveData (the form closes on it).
 */
public final class ProfileRepository {
    public final BackendApi api;
    public final MutableLiveData<ResultStatus> resultLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ProfileRepository(BackendApi api) {
        this.api = api;
    }

    public void saveProfile(String name, String message) {
        disposables.add(api.sendSuggestion(name, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultLiveData::setValue,
                        e -> AppLogger.logger.error("In onError()%s", e.getMessage())));
    }
}
