/*
 * Builds a new UserViewModel on each get call. It holds providers for an auth repository, the app
 * repository and the session manager, and get resolves all three before constructing the view
 * model with no arguments.
 */
package com.zalmerix.ui.viewmodels;

import repository.AppRepository;
import repository.AuthRepository;

import dagger.internal.Factory;

import prefs.SessionManager;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory {
  public final Provider<AuthRepository> userProvider;

  public final Provider<AppRepository> repositoryProvider;

  public final Provider<SessionManager> preferencesProvider;

  public UserViewModel_Factory(Provider<AuthRepository> userProvider,
      Provider<AppRepository> repositoryProvider, Provider<SessionManager> preferencesProvider) {
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // The dependencies are still resolved, although the view model takes none of them
    final AuthRepository user = userProvider.get();
    final AppRepository repository = repositoryProvider.get();
    final SessionManager preferences = preferencesProvider.get();
    // None of the resolved values is passed on, so every view model is the same whatever the
    // providers return.
    return new UserViewModel();
  }
}
