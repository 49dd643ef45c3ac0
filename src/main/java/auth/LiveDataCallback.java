/*
 * Turns a Retrofit callback into a MutableLiveData update: each finished call posts exactly one
 * Resource. A 2xx answer carries its body; an error status or a thrown failure carries null with
 * ERROR. postValue lets the callback run on any thread, and observers get the latest posted value
 * on the main thread.
 */
package auth;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of an account call to a LiveData as a Resource: SUCCESS with the body for a
 * successful answer, ERROR (no body) for an error status or a failed call.
 */
public final class LiveDataCallback<T> implements Callback<T> {
    public final MutableLiveData liveData;

    public LiveDataCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        if (response.isSuccessful()) {
            // A successful status with an empty body still posts SUCCESS, with a null body.
            liveData.postValue(new Resource<>(Resource.Status.SUCCESS, response.body()));
        } else {
            liveData.postValue(new Resource<T>(Resource.Status.ERROR, null));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable error) {
        liveData.postValue(new Resource<T>(Resource.Status.ERROR, null));
    }
}
