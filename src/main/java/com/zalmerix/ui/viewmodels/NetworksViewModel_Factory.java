/*
 * A Dagger factory that builds a NetworksViewModel, asking the repository provider again on every
 * get call.
 */
package com.zalmerix.ui.viewmodels;

import repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworksViewModel_Factory implements Factory {
  /**
   * The provider is kept rather than its value, so the repository is resolved each time a view
   * model is built.
   */
  public final Provider<AppRepository> repositoryProvider;

  public NetworksViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new view model on each call from the repository the provider gives.
   */
  @Override
  public final Object get() {
    return new NetworksViewModel(repositoryProvider.get());
  }
}
