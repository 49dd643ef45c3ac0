/*
 * Builds an UpcomingViewModel on each get call from the repository and session-manager providers,
 * then fills in its cache field from the third provider.
 */
package com.zalmerix.ui.viewmodels;

import cache.CacheStore;

import repository.AppRepository;

import dagger.internal.Factory;

import prefs.SessionManager;

import javax.inject.Provider;

public final class UpcomingViewModel_Factory implements Factory {
  public final Provider<AppRepository> repositoryProvider;

  public final Provider<SessionManager> preferencesProvider;

  public final Provider<CacheStore> cacheProvider;

  public UpcomingViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<SessionManager> preferencesProvider, Provider<CacheStore> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    UpcomingViewModel model = new UpcomingViewModel(repositoryProvider.get(), preferencesProvider.get());
    // This assignment happens after construction, so the view model's constructor always sees
    // cache as null. The model is returned only once cache is set.
    model.cache = cacheProvider.get();
    return model;
  }
}
