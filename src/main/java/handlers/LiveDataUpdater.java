/*
 * Forwards every accepted value with postValue, which may be called from any thread; values posted
 * before the main thread runs collapse into the last one.
 */
package handlers;

import androidx.lifecycle.MutableLiveData;

import functions.Consumer;

/**
 * Posts each value a request delivers to its LiveData (kind 3: a cast member's credits).
 */
public final class LiveDataUpdater implements Consumer {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataUpdater(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        liveData.postValue(value);
    }
}
