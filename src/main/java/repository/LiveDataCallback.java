/*
 * Handed to a Retrofit call, it turns the answer into a Resource and posts it to the live data it
 * was built with. postValue lets it run on whatever thread the call answers on, and observers
 * receive the value on the main thread.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the call's outcome to the given live data: a Resource with status SUCCESS and the body on a
 * 2xx answer, else one with status ERROR and no data.
 */
public final class LiveDataCallback implements Callback {
    public final MutableLiveData<Resource<Object>> result;

    public LiveDataCallback(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A non-2xx answer, such as a 404, gives ERROR with null data and drops the error body; a
        // 2xx answer with an empty body gives SUCCESS with null data.
        result.postValue(response.isSuccessful()
                ? new Resource<>(Resource.Status.SUCCESS, response.body())
                : new Resource<>(Resource.Status.ERROR, null));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure or a body that cannot be converted ends here, and the Throwable is
        // dropped, so observers cannot tell it from a non-2xx answer.
        result.postValue(new Resource<>(Resource.Status.ERROR, null));
    }
}
