/*
 * Dagger factory that builds a new HomeViewModel on each get call from the repository and session
 * manager its two providers supply, read in constructor order.
 */
package com.zalmerix.ui.viewmodels;

import prefs.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.AppRepository;

public final class HomeViewModel_Factory implements Factory {
    public final Provider<AppRepository> repositoryProvider;
    public final Provider<SessionManager> sessionProvider;

    public HomeViewModel_Factory(Provider<AppRepository> repositoryProvider, Provider<SessionManager> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        return new HomeViewModel(repositoryProvider.get(),sessionProvider.get());
    }
}
