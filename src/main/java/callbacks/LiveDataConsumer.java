/*
 * Feeds a MutableLiveData from a Consumer-based request: each value accepted is posted as is, null
 * included, replacing whatever the live data held before.
 */
package callbacks;

import androidx.lifecycle.MutableLiveData;

import functions.Consumer;

/**
 * Posts the value a player request delivers to the view model's live data, which the screen
 * observes; kind names the call site only.
 */
public final class LiveDataConsumer implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataConsumer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // postValue works from any thread; the main thread then delivers the last value posted.
        liveData.postValue(value);
    }
}
