/*
 * Dagger factory whose get() returns one of three dependencies chosen by the kind fixed at
 * construction. Kinds 0 and 1 fetch the title or genre DAO from the database the provider yields.
 * Any other kind builds a PrefsWarmup over the app's "Preferences" shared preferences. The
 * provider's object is cast per kind, so it must be the database for 0 and 1 and an Application
 * otherwise.
 */
package di;

import android.app.Application;
import android.content.Context;

import com.zalmerix.data.local.EasyPlexDatabase;

import prefs.PrefsWarmup;
import util.AppUtils;

public final class DaoProvider implements dagger.internal.Factory {
  public final int kind;
  public final RewardAdController module;

  public final javax.inject.Provider provider;

  public DaoProvider(RewardAdController module, javax.inject.Provider provider, int kind) {
	this.kind = kind;// selects the dependency returned by get()
	this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
	  
	  switch(kind)
	  {
	  //TitleDao
	  case 0:
		return getTitleDao((EasyPlexDatabase) provider.get());
	  //GenreDao
	  case 1:
		return getGenreDao((EasyPlexDatabase) provider.get());
      
	  default:
		  return getPrefsWarmup((Application) provider.get());
	  }
  }

  
//TITLE DAO
  
  public Object getTitleDao(EasyPlexDatabase database) { 
	 
	  Object dao = database.titleDao();
	  AppUtils.checkNotNull(dao);
	  return dao;
  }
  
  //GENRE DAO
  public Object getGenreDao(EasyPlexDatabase database) { 
	  
	  Object dao = database.genreDao();
	  AppUtils.checkNotNull(dao);
	  return dao;
  }

  /**
   * Providing PrefsWarmup to the container
   */
  public PrefsWarmup getPrefsWarmup(Application application) {
    return new PrefsWarmup(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
  }
  
}
