/*
 * A Dagger factory that creates CacheClientIdUseCase objects. Each get() call asks the injected
 * Provider for a ClientIdRepository and builds a new use case around it.
 */
package com.paypal.pyplcheckout.userprofile.usecase;

import com.paypal.pyplcheckout.userprofile.dao.ClientIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheClientIdUseCase_Factory implements Factory<CacheClientIdUseCase> {
  private final Provider<ClientIdRepository> clientIdRepositoryProvider;

  public CacheClientIdUseCase_Factory(Provider<ClientIdRepository> clientIdRepositoryProvider) {
    this.clientIdRepositoryProvider = clientIdRepositoryProvider;
  }

  @Override
  public CacheClientIdUseCase get() {
    // The repository is fetched from the Provider on every get() call, not once in the
    // constructor.
    return newInstance(clientIdRepositoryProvider.get());
  }

  public static CacheClientIdUseCase_Factory create(
      Provider<ClientIdRepository> clientIdRepositoryProvider) {
    return new CacheClientIdUseCase_Factory(clientIdRepositoryProvider);
  }

  /**
   * This lets callers that already hold a repository build the use case without going through a
   * Provider.
   */
  public static CacheClientIdUseCase newInstance(ClientIdRepository clientIdRepository) {
    return new CacheClientIdUseCase(clientIdRepository);
  }
}
