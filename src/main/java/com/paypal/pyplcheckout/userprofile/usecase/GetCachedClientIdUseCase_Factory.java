/*
 * A Dagger factory that creates GetCachedClientIdUseCase objects. Its shape matches the factory
 * for CacheClientIdUseCase: get() pulls a ClientIdRepository from the Provider and passes it to
 * newInstance.
 */
package com.paypal.pyplcheckout.userprofile.usecase;

import com.paypal.pyplcheckout.userprofile.dao.ClientIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCachedClientIdUseCase_Factory implements Factory<GetCachedClientIdUseCase> {
  private final Provider<ClientIdRepository> clientIdRepositoryProvider;

  public GetCachedClientIdUseCase_Factory(Provider<ClientIdRepository> clientIdRepositoryProvider) {
    this.clientIdRepositoryProvider = clientIdRepositoryProvider;
  }

  @Override
  public GetCachedClientIdUseCase get() {
    // A new use case is built on each call, so instances are not shared between injections.
    return newInstance(clientIdRepositoryProvider.get());
  }

  public static GetCachedClientIdUseCase_Factory create(
      Provider<ClientIdRepository> clientIdRepositoryProvider) {
    // create() only wraps the Provider and does not fetch a repository yet.
    return new GetCachedClientIdUseCase_Factory(clientIdRepositoryProvider);
  }

  public static GetCachedClientIdUseCase newInstance(ClientIdRepository clientIdRepository) {
    return new GetCachedClientIdUseCase(clientIdRepository);
  }
}
