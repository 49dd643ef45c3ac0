package di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import network.ApiUrls;
import tmdb.TmdbApi;
import tmdb.TmdbClient;
import tmdb.TmdbInterceptor;
import util.AppUtils;

/**
 * Kind 0 gives the base URL, 1 the shared-client API and 2 an API on its own client. Any other
 * kind also returns a decoded string.
 */
public final class NetworkProvider implements hh.d_2 {
  public final int kind;
  public final RewardAdController module;

  public NetworkProvider(RewardAdController module, int kind) {
	this.kind = kind;// selects the dependency returned by get()
	this.module = module;
  }

  @Override
  public Object get() {
	  
	  switch(kind)
	  {
	  //BaseUrl
	  case 0:
		return getBaseUrl();
	  //TmdbInstance
	  case 1:
		return getTmdbApi();
      
	  //TmdbkeyInstance
	  case 2:
		  
		  return getTmdbKeyApi();
	  default:
			  return getBaseUrl2();
	  }
  }

  
	public String getBaseUrl()
	{
		
		return ApiUrls.getBaseUrl(); 
	}
  
	//Tmdb
	public TmdbApi getTmdbApi()
	{
		zn.b0_2.a_2 builder = TmdbClient.tmdbClientBuilder;
		ArrayList interceptors = builder.c;
		// Rebuild the shared client only once, when the interceptor is not yet installed
		if (!interceptors.contains(TmdbClient.interceptor)) {
			builder.a(TmdbClient.interceptor);
			zn.b0_2 client = new zn.b0_2(builder);
			TmdbClient.tmdbRetrofitBuilder.b = client;
			TmdbClient.retrofit = TmdbClient.retrofitBuilder.d();
		}
		TmdbApi api = TmdbClient.tmdbRetrofit.b(TmdbApi.class);
		AppUtils.checkNotNull(api);
		return api;
	}
  
	//Tmdb with its own client
	public TmdbApi getTmdbKeyApi()
	{
		// This path never touches tmdbClientBuilder, so the shared client keeps only its own
		// interceptors.
		zn.b0_2.a_2 builder = new zn.b0_2.a_2(TmdbClient.httpClient);
		builder.a(new TmdbInterceptor());
		TimeUnit unit = TimeUnit.SECONDS;
		// Three 60-second timeouts are set on this client only.
		builder.c(60L, unit);
		builder.d(60L, unit);
		builder.e(60L, unit);
		zn.b0_2 client = new zn.b0_2(builder);
		// Each call builds a new client, Retrofit instance and API object. Nothing is cached.
		dt.a0_2.b_2 retrofitBuilder = new dt.a0_2.b_2(TmdbClient.baseRetrofit);
		retrofitBuilder.b = client;
		TmdbApi api = retrofitBuilder.d().b(TmdbApi.class);
		AppUtils.checkNotNull(api);
		return api;
	}
  
	public String getBaseUrl2()
	{
		byte[] bytes = Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0);
		return new String(bytes);
	}
	
  
}
