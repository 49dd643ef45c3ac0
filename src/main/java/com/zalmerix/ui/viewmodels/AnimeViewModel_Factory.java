/*
 * Dagger factory for AnimeViewModel: each get call pulls the ad repository, the app repository and
 * the session manager from their providers, in the constructor's parameter order, and returns a
 * new view model built from them.
 */
package com.zalmerix.ui.viewmodels;

import prefs.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.AdRepository;
import repository.AppRepository;

public final class AnimeViewModel_Factory implements Factory {
    public final Provider<AdRepository> repositoryProvider;
    public final Provider<AppRepository> dataSourceProvider;
    public final Provider<SessionManager> sessionProvider;

    public AnimeViewModel_Factory(Provider<AdRepository> repositoryProvider, Provider<AppRepository> dataSourceProvider, Provider<SessionManager> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // The return type is Object because Factory is used raw here.
        return new AnimeViewModel(repositoryProvider.get(), dataSourceProvider.get(), sessionProvider.get());
    }
}
