/*
 * Casts each consumed value to the class chosen by the type code and stores it in the held
 * MutableLiveData. Codes 0 through 8 each name a class, and any other code, such as 9 or -1,
 * expects Notice. A value of the wrong class throws ClassCastException and stores nothing.
 */
package app.observers;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ad.AdSlot;
import app.model.Notice;
import app.model.account.Account;
import config.AdConfig2;
import download.ResultStatus;
import cast.CastMember;
import details.Trailer;
import genre.Genre;
import serie.MediaItem2;
import functions.Consumer;

public final class ValuePosterH implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts or sets each consumed value on the LiveData, cast by the configured type.
    public ValuePosterH(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        MutableLiveData mutableLive = liveData;
        switch (type) {
            case 0: mutableLive.postValue((Account) obj); break;
            case 1: mutableLive.postValue((ResultStatus) obj); break;
            case 2: mutableLive.postValue((CastMember) obj); break;
            case 3: mutableLive.postValue((Trailer) obj); break;
            case 4: mutableLive.postValue((Genre) obj); break;
            case 5: mutableLive.postValue((MediaItem2) obj); break;
            case 6: mutableLive.postValue((AdSlot) obj); break;
            // Codes 7 and 8 use setValue, which updates at once but must run on the main thread,
            // unlike postValue; the raw List cast checks no element types.
            case 7: mutableLive.setValue((List) obj); break;
            case 8: mutableLive.setValue((AdConfig2) obj); break;
            default: mutableLive.postValue((Notice) obj); break;
        }
    }
}
