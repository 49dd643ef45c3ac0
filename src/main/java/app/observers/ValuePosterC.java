package app.observers;

import androidx.lifecycle.MutableLiveData;

import ad.AdSlot;
import app.model.account.Account;
import download.ResultStatus;
import model.EpisodeSource;
import content.ContentState;
import serie.MediaItem2;
import functions.Consumer;

public final class ValuePosterC implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts each consumed value to the LiveData, cast by the configured type.
    public ValuePosterC(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        Object value;

        // Type 3 has no case of its own, so it falls to the MediaItem2 default along with negative
        // and larger types. A mismatched value throws ClassCastException before posting.
        switch (type) {
            case 0: // Type 0 & 6 & 7 are AdSlot
            case 6:
            case 7: value = (AdSlot) obj; break;
            case 1: value = (Account) obj; break;
            case 2: // Type 2 & 8 are ResultStatus
            case 8: value = (ResultStatus) obj; break;
            case 4: value = (EpisodeSource) obj; break;
            case 5: value = (ContentState) obj; break;
            default: value = (MediaItem2) obj; break; // Any other type is MediaItem2
        }

        // postValue works from any thread. Values posted before the main thread runs collapse to
        // the last one.
        liveData.postValue(value);
    }
}
