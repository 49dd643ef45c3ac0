/*
 * Casts each consumed value to the class its type code selects and posts it to the held
 * MutableLiveData. Codes 0, 1, 3, 4 and 5 each name a class, while 2 and any other code, such as 6
 * or -1, fall to AdSlot. A mismatched value throws ClassCastException and is not posted.
 */
package app.observers;

import androidx.lifecycle.MutableLiveData;

import ad.AdSlot;
import download.ResultStatus;
import model.EpisodeSource;
import serie.MediaItem2;
import chapter.Chapter;
import home.HomeContent;
import functions.Consumer;

public final class ValuePosterG implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts each consumed value to the LiveData, cast by the configured type.
    public ValuePosterG(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        Object value;

        switch (type) {
            case 0: value = (HomeContent) obj; break;
            case 1: value = (ResultStatus) obj; break;
            case 3: value = (EpisodeSource) obj; break;
            case 4: value = (MediaItem2) obj; break;
            case 5: value = (Chapter) obj; break;
            default: value = (AdSlot) obj; break; // Any other type is AdSlot
        }

        liveData.postValue(value);
    }
}
