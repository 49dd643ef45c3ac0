/*
 * Handed to a Retrofit call, it posts an ApiResult to the live data it was built with, using
 * Resource's status values. postValue lets it run on whatever thread the call answers on, and
 * observers receive the value on the main thread.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import api.ApiResult;
import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the call's outcome to the given live data: a ApiResult with status SUCCESS and the body on a
 * 2xx answer, else one with status ERROR and no data.
 */
public final class OAuthObserver implements Callback {
    public final MutableLiveData<ApiResult<Object>> result;

    public OAuthObserver(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A non-2xx answer gives ERROR with null data and drops the error body; a 2xx answer with
        // an empty body gives SUCCESS with null data.
        result.postValue(response.isSuccessful()
                ? new ApiResult<>(Resource.Status.SUCCESS, response.body())
                : new ApiResult<>(Resource.Status.ERROR, null));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network or conversion failure ends here and the Throwable is dropped, so observers see
        // the same ERROR as for a non-2xx answer.
        result.postValue(new ApiResult<>(Resource.Status.ERROR, null));
    }
}
