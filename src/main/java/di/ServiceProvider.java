package di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import tmdb.TmdbApi;
import tmdb.TmdbClient;
import util.AppUtils;
import viewmodel.ViewModelFactory;

/**
 * Kind 0 gives the client id, 1 the API and 2 the secret. Any other kind builds a
 * ViewModelFactory, and only then is source read, as a javax.inject.Provider that yields a Map.
 */
public final class ServiceProvider implements dagger.internal.Factory {
  public final int kind;
  public final Object source;

  public ServiceProvider(Object source, int kind) {
	this.kind = kind;// selects the dependency returned by get()
	this.source = source;
  }

  @Override
  public Object get() {
	  
	  switch(kind)
	  {
	  //Client id
	  case 0:
		return getClientId();
	  //Api
	  case 1:
		return getApi();
	  //Secret
	  case 2:
		return getSecret();
		  default:
			 return new ViewModelFactory((Map)((javax.inject.Provider) source).get());
	  }
  }

  
	public String getClientId()
	{
		// Flag 0 is Base64.DEFAULT.
		byte[] bytes = Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0);
		return new String(bytes);
	}
  
	//Api
	public TmdbApi getApi()
	{
		TmdbApi api = (TmdbApi) TmdbClient.createApi();
		AppUtils.checkNotNull(api);
		return api;
	}
	
	public String getSecret()
	{
		return RewardAdController.getSecret();
		
	}
  
 
  
  
}
