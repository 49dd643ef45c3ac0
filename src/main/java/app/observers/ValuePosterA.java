package app.observers;

import androidx.lifecycle.MutableLiveData;

import ad.AdSlot;
import genre.GenreList;
import functions.Consumer;

public final class ValuePosterA implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts each consumed value to the LiveData, cast by the configured type.
    public ValuePosterA(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        Object value;

        // Type 0 expects an AdSlot and every other type a GenreList. A value of the wrong class throws
        // ClassCastException, and nothing is posted.
        switch (type) {
            case 0: value = (AdSlot) obj; break;
            default: value = (GenreList) obj; break;
        }

        // postValue works from any thread, but only the last of several values posted before the
        // main thread runs is delivered.
        liveData.postValue(value);
    }
}
