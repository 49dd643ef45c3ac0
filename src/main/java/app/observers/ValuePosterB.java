/*
 * Type 0 casts each consumed value to Trailer and any other type, such as 1 or -1, casts it to
 * Genre; a value of the other class throws ClassCastException and nothing reaches the LiveData.
 */
package app.observers;

import androidx.lifecycle.MutableLiveData;

import details.Trailer;
import genre.Genre;
import functions.Consumer;

public final class ValuePosterB implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts each consumed value to the LiveData, cast by the configured type.
    public ValuePosterB(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        Object value;

        switch (type) {
            case 0: value = (Trailer) obj; break;
            default: value = (Genre) obj; break;
        }

        liveData.postValue(value);
    }
}
