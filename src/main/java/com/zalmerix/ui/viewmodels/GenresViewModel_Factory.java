/*
 * Dagger factory for GenresViewModel: every get call reads the genre repository, the content
 * source and the session manager from their providers and builds a new view model. That view model
 * builds all its pagers in its constructor, so each call pays that setup again.
 */
package com.zalmerix.ui.viewmodels;

import prefs.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import content.ContentSource;

import repository.AppRepository;

public final class GenresViewModel_Factory implements Factory {
    public final Provider<AppRepository> genreRepositoryProvider;
    public final Provider<ContentSource> dataSourceProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    public GenresViewModel_Factory(Provider<AppRepository> genreRepositoryProvider, Provider<ContentSource> dataSourceProvider, Provider<SessionManager> sessionManagerProvider) {
        this.genreRepositoryProvider = genreRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        return new GenresViewModel(genreRepositoryProvider.get(),dataSourceProvider.get(),sessionManagerProvider.get());
    }
}
