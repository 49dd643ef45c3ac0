/*
 * Bridges a request's functions.Consumer callback to a MutableLiveData, so the LiveData's
 * observers receive what the request yields.
 */
package observers;

import androidx.lifecycle.MutableLiveData;

import functions.Consumer;

/**
 * Posts each value a request delivers to its LiveData. The kind is the number its call site
 * passes; every kind posts the value as it comes.
 */
public final class LiveDataPoster implements Consumer {
    public final MutableLiveData liveData;
    /**
     * accept never reads this, so instances on the same LiveData behave alike whatever their kind.
     */
    public final int kind;

    public LiveDataPoster(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // postValue works from any thread; the main thread then delivers the last value posted.
        liveData.postValue(value);
    }
}
