/*
 * Dagger factory whose get() picks by kind. Kind 0 wraps a MovieApi in a new MovieRepository, 1
 * wraps a ShowApi in a new ShowRepository, 2 fetches the history DAO from the database, and any
 * other kind builds TokenPrefs over the "Preferences" shared preferences. The single provider is
 * cast differently per kind, so its object must be a MovieApi, ShowApi, database or Application to
 * match.
 */
package di;

import android.app.Application;
import android.content.Context;

import com.zalmerix.data.local.EasyPlexDatabase;

import movies.MovieApi;
import prefs.TokenPrefs;
import shows.ShowApi;
import util.AppUtils;

public final class RepositoryProvider implements dagger.internal.Factory {
  public final int kind;
  public final RewardAdController module;

  public final javax.inject.Provider provider;

  public RepositoryProvider(RewardAdController module, javax.inject.Provider provider, int kind) {
	this.kind = kind;// selects the dependency returned by get()
	this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
	  
	  switch(kind)
	  {
	  //Movie Repo
	  case 0:
		// A new repository is created on each get(), over whatever API object the provider yields
		// at that moment.
		return getMovieRepository((MovieApi) provider.get());
	  //TvShow Repo
	  case 1:
		return getShowRepository((ShowApi) provider.get());  
      
	  case 2:
		  return getHistoryDao((EasyPlexDatabase) provider.get());
	  default:
		  return getTokenPrefs((Application) provider.get());
	  }
  }
  //MOVIE REPO 0
  
  public Object getMovieRepository(MovieApi api) {
	  
      return new MovieRepository(api);
  } 

  //Tv Show Repo 1
  
  public Object getShowRepository(ShowApi api) {
	  
      return new ShowRepository(api);
  }     

  
  //HISTORY DAO 2
  
  public Object getHistoryDao(EasyPlexDatabase database) { 
	  
	  Object dao = database.historyDao();
	  AppUtils.checkNotNull(dao);
	  return dao;
  }
  
  //TOKEN PREFS 3
  public Object getTokenPrefs(Application context) { 
		
		return new TokenPrefs(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
  }
  
  
}
