/*
 * Dagger factory for network values chosen by kind. Kind 0 gives the base URL from ApiUrls, and
 * kind 1 gives a TmdbApi built on TmdbClient's shared Retrofit. Kind 2 gives a TmdbApi on a
 * separate client with its own interceptor and timeouts, and any other kind gives a string decoded
 * from Base64. Kind 1 changes static state in TmdbClient, so later builds from that builder carry
 * the added interceptor.
 */
package di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import network.ApiUrls;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import tmdb.TmdbApi;
import tmdb.TmdbClient;
import tmdb.TmdbInterceptor;
import util.AppUtils;

public final class NetworkProvider implements dagger.internal.Factory {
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
		// This is TmdbClient's static builder itself, so adding an interceptor to it affects every
		// later client built from it, not just this one.
		OkHttpClient.Builder builder = TmdbClient.tmdbClientBuilder;
		List<Interceptor> interceptors = builder.interceptors();
		// Rebuild the shared client only once, when the interceptor is not yet installed
		if (!interceptors.contains(TmdbClient.interceptor)) {
			builder.addInterceptor(TmdbClient.interceptor);
			OkHttpClient client = builder.build();
			TmdbClient.retrofitBuilder.client(client);
			TmdbClient.retrofit = TmdbClient.retrofitBuilder.build();
		}
		TmdbApi api = TmdbClient.retrofit.create(TmdbApi.class);
		AppUtils.checkNotNull(api);
		return api;
	}
  
	//Tmdb with its own client
	public TmdbApi getTmdbKeyApi()
	{
		// newBuilder() starts from the shared client's settings without changing that client, so
		// the interceptor and the 60-second connect, read and write timeouts below apply only to
		// the client built here.
		OkHttpClient.Builder builder = TmdbClient.httpClient.newBuilder();
		builder.addInterceptor(new TmdbInterceptor());
		TimeUnit unit = TimeUnit.SECONDS;
		builder.connectTimeout(60L, unit);
		builder.readTimeout(60L, unit);
		builder.writeTimeout(60L, unit);
		OkHttpClient client = builder.build();
		Retrofit.Builder retrofitBuilder = TmdbClient.baseRetrofit.newBuilder();
		retrofitBuilder.client(client);
		TmdbApi api = retrofitBuilder.build().create(TmdbApi.class);
		AppUtils.checkNotNull(api);
		return api;
	}
  
	public String getBaseUrl2()
	{
		// Flag 0 is Base64.DEFAULT, and new String(bytes) decodes with the platform default
		// charset.
		byte[] bytes = Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0);
		return new String(bytes);
	}
	
  
}
