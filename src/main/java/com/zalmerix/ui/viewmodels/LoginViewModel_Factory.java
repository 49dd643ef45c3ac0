/*
 * Dagger factory that builds a new LoginViewModel on each get call from the auth repository its
 * one provider supplies.
 */
package com.zalmerix.ui.viewmodels;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.AuthRepository;

public final class LoginViewModel_Factory implements Factory {
    public final Provider<AuthRepository> authRepositoryProvider;

    public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new LoginViewModel(authRepositoryProvider.get());
    }
}
