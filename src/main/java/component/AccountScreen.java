/*
 * Lets AppComponent inject any account screen through one method by casting it, without knowing
 * the screen's class.
 */
package component;

import prefs.SessionManager;

import repository.AuthRepository;

/**
 * A screen of the account (sign-up, profile, profiles, payment) that takes the account services
 * from the component when it is injected.
 */
public interface AccountScreen {
    void injectAccount(AuthRepository authRepository, SessionManager settings);
}
