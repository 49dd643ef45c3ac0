/*
 * Feeds a MutableLiveData from a Consumer-based request by posting each accepted value unchanged,
 * with no check of its type.
 */
package callbacks;

import androidx.lifecycle.MutableLiveData;

import functions.Consumer;

/**
 * Posts the stream or anime details a player request delivers (kinds 4 and 5) to the view model's
 * live data, which the player screen observes.
 */
public final class LiveDataCallback implements Consumer<Object> {
    public final MutableLiveData liveData;
    /**
     * Stored for the caller; accept never reads it, so both kinds behave the same.
     */
    public final int kind;

    public LiveDataCallback(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // postValue works from any thread; the main thread then delivers the last value posted.
        liveData.postValue(value);
    }
}
