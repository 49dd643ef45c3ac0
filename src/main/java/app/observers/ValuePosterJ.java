/*
 * Casts each consumed value to the class its type code selects and stores it in the held
 * MutableLiveData. Several codes share a class: 2, 5 and 7 expect AdSlot, and 3 and 6 expect
 * Trailer. Code 9 and any other unlisted code expect Genre. A value of the wrong class throws
 * ClassCastException.
 */
package app.observers;

import androidx.lifecycle.MutableLiveData;

import ad.AdSlot;
import app.extractor.ExtractorResult;
import app.model.account.Activation;
import download.ResultStatus;
import details.Trailer;
import genre.Genre;
import serie.MediaItem2;
import functions.Consumer;

public final class ValuePosterJ implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts or sets each consumed value on the LiveData, cast by the configured type.
    public ValuePosterJ(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        MutableLiveData mutableLive = liveData;
        switch (type) {
            case 0: mutableLive.postValue((ResultStatus) obj); break;
            case 1: mutableLive.postValue((Activation) obj); break;
            case 2: mutableLive.postValue((AdSlot) obj); break;
            case 3: mutableLive.postValue((Trailer) obj); break;
            case 4: mutableLive.postValue((MediaItem2) obj); break;
            case 5: mutableLive.postValue((AdSlot) obj); break;
            case 6: mutableLive.postValue((Trailer) obj); break;
            case 7: mutableLive.postValue((AdSlot) obj); break;
            // Only code 8 uses setValue, so for that code this consumer must be called on the main
            // thread; the other codes post from any thread.
            case 8: mutableLive.setValue((ExtractorResult) obj); break;
            default: mutableLive.postValue((Genre) obj); break;
        }
    }
}
