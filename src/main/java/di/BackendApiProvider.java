package di;

import api.BackendApi;
import network.ApiUrls;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend API on network.ApiUrls' base URL as it stands at get(): Gson bodies,
 * RxJava 3 Observables.
 */
public final class BackendApiProvider implements hh.d_2 {
  public final RewardAdController module;

  public BackendApiProvider(RewardAdController module) {
	this.module = module;
  }

  @Override
  public Object get() {
	  return new Retrofit.Builder()
			  .baseUrl(ApiUrls.getBaseUrl())
			  .addConverterFactory(GsonConverterFactory.create())
			  .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
			  .build()
			  .create(BackendApi.class);
  }
}
