/*
 * Dagger factory that builds a new SessionManager on every get(), over the "Preferences"
 * shared-preferences file of the Application from its provider. Other providers here open the same
 * file name, so they all work on one stored settings file.
 */
package di;

import android.app.Application;
import android.content.Context;

import prefs.SessionManager;

public final class PreferencesProvider implements dagger.internal.Factory {
  public final RewardAdController module;

  public final javax.inject.Provider<Application> provider;

  public PreferencesProvider(RewardAdController module, javax.inject.Provider<Application> provider) {
	this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
	  
	  return getSessionManager((Application) this.provider.get());
  }

  /**
   * Providing shared preferences to the container
   */
  public SessionManager getSessionManager(Application application) {
	return new SessionManager(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
  }
  
  
}
