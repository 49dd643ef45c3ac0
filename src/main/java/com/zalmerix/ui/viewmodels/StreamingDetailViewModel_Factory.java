/*
 * Dagger factory that builds a new StreamingDetailViewModel on each get call.
 */
package com.zalmerix.ui.viewmodels;

import repository.AppRepository;

import dagger.internal.Factory;

import prefs.SessionManager;

import javax.inject.Provider;

public final class StreamingDetailViewModel_Factory implements Factory {
  public final Provider<AppRepository> repositoryProvider;

  public final Provider<SessionManager> preferencesProvider;

  public StreamingDetailViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<SessionManager> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // The providers are read only here, so each view model receives whatever they return at call
    // time.
    return new StreamingDetailViewModel(repositoryProvider.get(), preferencesProvider.get());
  }
}
