/*
 * A Dagger factory that builds a SearchViewModel, fetching the repository from its provider on
 * every get call, so each call returns a separate instance.
 */
package com.zalmerix.ui.viewmodels;

import repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory {
  public final Provider<AppRepository> mediaRepositoryProvider;

  public SearchViewModel_Factory(Provider<AppRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  /**
   * Builds a new view model on each call from the repository the provider gives.
   */
  @Override
  public final Object get() {
    return new SearchViewModel(mediaRepositoryProvider.get());
  }
}
