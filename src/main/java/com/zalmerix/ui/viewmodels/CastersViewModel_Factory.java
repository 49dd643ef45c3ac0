/*
 * Dagger factory that builds a new CastersViewModel on every get call. It calls get on its
 * providers for the caster repository, a content source and the session manager, in that order. It
 * then constructs the view model from the repository, the one parameter its constructor takes.
 */
package com.zalmerix.ui.viewmodels;

import prefs.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import content.ContentSource;

import repository.AppRepository;

public final class CastersViewModel_Factory implements Factory {
    public final Provider<AppRepository> casterRepositoryProvider;
    public final Provider<ContentSource> dataProvider;
    public final Provider<SessionManager> sessionProvider;

    public CastersViewModel_Factory(Provider<AppRepository> casterRepositoryProvider, Provider<ContentSource> dataProvider, Provider<SessionManager> sessionProvider) {
        this.casterRepositoryProvider = casterRepositoryProvider;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        AppRepository casterRepository = casterRepositoryProvider.get();
        dataProvider.get();
        sessionProvider.get();
        return new CastersViewModel(casterRepository);
    }
}
