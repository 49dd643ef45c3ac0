/*
 * Dagger factory that, by kind, either builds the Room database (kind 0) or reads the kids-mode
 * default from the "Preferences" shared preferences (any other kind). Both paths cast the
 * provider's object to Application.
 */
package di;

import android.app.Application;
import android.content.Context;

import com.zalmerix.data.local.EasyPlexDatabase;

import prefs.SessionManager;

public final class DatabaseProvider implements dagger.internal.Factory {
  public final int kind;
  public final RewardAdController module;

  public final javax.inject.Provider provider;

  public DatabaseProvider(RewardAdController module, javax.inject.Provider provider, int kind) {
	this.kind = kind;// selects the dependency returned by get()
	this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
	  
	  switch(kind)
	  {
	  //Database
	  case 0:
		return getDatabase((Application) this.provider.get());
	  //kidsDefaultStatus
	  default:
		return getKidsDefaultStatus((Application) this.provider.get());
	  }
  }

  
  public Object getDatabase(Application context) { 
	 
	    // Each get() with kind 0 builds a new database instance over the file "easyplex.db".
	    androidx.room.RoomDatabase.Builder<EasyPlexDatabase> builder = androidx.room.Room.databaseBuilder(context, EasyPlexDatabase.class, "easyplex.db");
	    // Room otherwise rejects queries on the main thread, so this lets DAO calls run there.
	    builder.allowMainThreadQueries();
	    // When no migration path exists for the stored schema version, Room drops and recreates
	    // the tables, losing their data, instead of throwing.
	    builder.fallbackToDestructiveMigration();
	    return builder.build();
  }
  

  /**
   * Providing Kids Default Status to the container
   */
  public boolean getKidsDefaultStatus(Application context) {
    // True only when the stored setting equals exactly 1, so 0 or 2 both give false; get() returns
    // it boxed as a Boolean.
    boolean stat = (new SessionManager(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE))).getSettings()
        .getKidsModeDefault() == 1;
    return stat;
  }
  
  
}
