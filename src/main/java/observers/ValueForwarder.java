/*
 * Adapts a request's value callback to one MutableLiveData.
 */
package observers;

import androidx.lifecycle.MutableLiveData;

import functions.Consumer;

/**
 * Posts each value of a request to its live data; kind names the call site only.
 */
public final class ValueForwarder implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public ValueForwarder(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Safe to call from any thread; if several values arrive before the main thread runs,
        // observers see only the last.
        liveData.postValue(obj);
    }
}
