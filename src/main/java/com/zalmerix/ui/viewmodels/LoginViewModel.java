/*
 * Runs the account requests of the sign-in flow. signInWithOAuth and signIn enqueue a call on the
 * auth api and return a fresh MutableLiveData handed to that call's observer, so callers must
 * observe what they get back; these calls never join disposables. The other requests subscribe on
 * the io scheduler and send the value to a consumer over one LiveData field. They send errors to a
 * LoginErrorHandler bound to this view model and add the observer to disposables, which onCleared
 * clears.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.account.Activation;
import app.model.account.Account;

import download.ResultStatus;

import streams.DisposableHandle;

import disposable.CompositeDisposable;

import app.observers.LoginErrorHandler;
import app.observers.ValuePosterC;
import app.observers.ValuePosterD;
import app.observers.ValuePosterH;
import app.observers.ValuePosterJ;

import consumers.ConsumerPair;

import repository.AuthRepository;
import repository.OAuthObserver;
import repository.SignInObserver;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import logging.AppLogger;

public class LoginViewModel extends ViewModel {
    public final AuthRepository authRepository;
    /**
     * compositeDisposable further down is initialised from this field, so both names are one
     * object and onCleared clears requests added through either.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<ResultStatus> signInResult = new MutableLiveData<>();
    public final MutableLiveData<ResultStatus> signUpResult = new MutableLiveData<>();
    public final MutableLiveData<Account> fetchProfileResult = new MutableLiveData<>();
    public final MutableLiveData<Account> passwordResetResult = new MutableLiveData<>();
    public final MutableLiveData<Account> tokenRefreshResult = new MutableLiveData<>();
    public final MutableLiveData<Activation> userProfile = new MutableLiveData<>();
    public final MutableLiveData<ResultStatus> sessionState = new MutableLiveData<>();

    public LoginViewModel(AuthRepository authRepository) {
        new MutableLiveData<>();
        this.authRepository = authRepository;
    }

    /**
     * Each call makes its own holder, so two sign-ins return two separate LiveData; the four
     * arguments go to the api in order, followed by a fixed fifth value.
     */
    public final MutableLiveData signInWithOAuth(String platform,String firstname,String lastname,String orderId) {
        AuthRepository authRepository = this.authRepository;
        MutableLiveData result = new MutableLiveData<>();
        authRepository.api.oAuthSignIn(platform,firstname,lastname,orderId,"paypal").enqueue(new OAuthObserver(result));
        return result;
    }

    /**
     * Passes all five arguments through in this order and hands the holder to a SignInObserver;
     * nothing tracks the call, so onCleared does not reach it.
     */
    public final MutableLiveData signIn(String firstname,String lastname,String email,String orderId,String platform) {
        AuthRepository authRepository = this.authRepository;
        MutableLiveData result = new MutableLiveData<>();
        authRepository.api.signIn(firstname,lastname,email,orderId,platform).enqueue(new SignInObserver(result));
        return result;
    }



    /**
     * The value reaches tokenRefreshResult; errors go to a LoginErrorHandler built with 1, as in
     * loadUserProfile and checkTokenExpired.
     */
    public final void refreshToken() {
        DisposableHandle handle = RxHelper.bind(this.authRepository.api.refresh()
                .subscribeOn(IoScheduler.io));
        ValuePosterD poster = new ValuePosterD(tokenRefreshResult, 3);
        LoginErrorHandler errorHandler = new LoginErrorHandler(this, 1);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * The one request whose value reaches the Activation-typed userProfile.
     */
    public final void loadUserProfile() {
        DisposableHandle handle = RxHelper.bind(authRepository.api.getProfile()
                .subscribeOn(IoScheduler.io));
        ValuePosterJ poster = new ValuePosterJ(userProfile, 1);
        LoginErrorHandler errorHandler = new LoginErrorHandler(this, 1);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    public final void checkTokenExpired() {
        DisposableHandle handle = RxHelper.bind(this.authRepository.api.isExpired()
                .subscribeOn(IoScheduler.io));
        ValuePosterC poster = new ValuePosterC(sessionState, 2);
        LoginErrorHandler errorHandler = new LoginErrorHandler(this, 1);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * The value reaches passwordResetResult, and its error handler is built with 0, as logout's
     * is.
     */
    public final void checkSession() {
        DisposableHandle handle = RxHelper.bind(this.authRepository.api.session()
                .subscribeOn(IoScheduler.io));
        ValuePosterC poster = new ValuePosterC(passwordResetResult, 1);
        LoginErrorHandler errorHandler = new LoginErrorHandler(this, 0);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }


    /**
     * Goes through authRepository itself rather than its api; the value reaches
     * fetchProfileResult.
     */
    public final void logout() {
        DisposableHandle handle = RxHelper.bind(this.authRepository.logout()
                .subscribeOn(IoScheduler.io));
        ValuePosterH poster = new ValuePosterH(fetchProfileResult, 0);
        LoginErrorHandler errorHandler = new LoginErrorHandler(this, 0);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }


    /**
     * Logs only the message, in the same pattern as AnimeViewModel.logError.
     */
    public static void logError(LoginViewModel loginViewModel, Throwable th) {
        String message = th.getMessage();
        Object[] objArr = {message};
        AppLogger.instance.error("In onError()%s", objArr);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    /** The requests of the details screens' favourite checks join the other requests. */
    public final CompositeDisposable compositeDisposable = disposables;
    /** Status 1 when the title on screen is on the signed-in user's list, else 0. */
    public final MutableLiveData<ResultStatus> favoriteLiveData = new MutableLiveData<>();
}
