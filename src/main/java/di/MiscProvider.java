/*
 * Dagger factory that returns a new AppBlocker for kind 0 and a new JsonHelper for any other kind;
 * each call creates a fresh object and needs no upstream provider.
 */
package di;

import blocked.AppBlocker;

public final class MiscProvider implements dagger.internal.Factory {
  public final int kind;
  public final RewardAdController module;

  public MiscProvider(RewardAdController module, int kind) {
	this.kind = kind;// selects the dependency returned by get()
	this.module = module;
  }

  @Override
  public Object get() {
	  
	  switch(kind)
	  {
	  //AppBlocker
	  case 0:
		  
		return new AppBlocker();
	  //Json
	  default:
		return getJson();

	  }
  }

  

  
  //JSON
  public JsonHelper getJson() {
	  
	  return new JsonHelper();
  }
  
  
}
