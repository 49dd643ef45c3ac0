/*
 * A Dagger factory that builds a BackendApi: get() creates an OkHttp client whose interceptor adds
 * the bearer token, then a Retrofit instance with the Gson and RxJava 3 adapters, and returns the
 * generated interface. Each get() call builds a new client and a new Retrofit.
 */
package di;

import api.BackendApi;
import network.ApiUrls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend API on network.ApiUrls' base URL as it stands at get(): Gson bodies,
 * RxJava 3 Observables. Each request carries the stored access token, when there is one, as
 * "Authorization: Bearer TOKEN".
 */
public final class BackendApiProvider implements dagger.internal.Factory {
  public final RewardAdController module;
  /** The stored access token at the time of each request, null while signed out. */
  public final javax.inject.Provider<String> accessTokenProvider;

  public BackendApiProvider(RewardAdController module, javax.inject.Provider<String> accessTokenProvider) {
	this.module = module;
	this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public Object get() {
	  OkHttpClient client = new OkHttpClient.Builder()
			  .addInterceptor(chain -> {
				  // Read inside the interceptor, so each request carries the token current at send
				  // time, not the one present when the client was built.
				  String token = accessTokenProvider.get();
				  Request request = chain.request();
				  // With the token abc the request goes out with Authorization: Bearer abc, and
				  // header() replaces any Authorization already set; a null token sends the
				  // request unchanged.
				  return chain.proceed(token == null ? request
						  : request.newBuilder().header("Authorization", "Bearer " + token).build());
			  })
			  .build();
	  return new Retrofit.Builder()
			  .baseUrl(ApiUrls.getBaseUrl())
			  .client(client)
			  .addConverterFactory(GsonConverterFactory.create())
			  .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
			  .build()
			  .create(BackendApi.class);
  }
}
