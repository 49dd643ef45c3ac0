package app.observers;

import androidx.lifecycle.MutableLiveData;

import ad.AdSlot;
import genre.GenreList;
import functions.Consumer;

public final class ValuePosterA implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts each consumed value to the LiveData, cast by the configured type.
    public ValuePosterA(MutableLiveData m, int i) {
        type = i;
        liveData = m;
    }

    @Override
    public final void accept(Object obj) {
        int i = type;
        MutableLiveData mutableLive = liveData;
        Object value;

        // Type 0 expects an AdSlot and every other type a GenreList. A value of the wrong class throws
        // ClassCastException, and nothing is posted.
        switch (i) {
            case 0: value = (AdSlot) obj; break;
            default: value = (GenreList) obj; break;
        }

        // postValue works from any thread, but only the last of several values posted before the
        // main thread runs is delivered.
        mutableLive.postValue(value);
    }
}
