/*
 * Consumer that checks each value against the class its type code expects and posts it to the held
 * MutableLiveData. Codes 0 through 10 each name a class, some shared, while 11, negatives and any
 * other code expect Playlist. A value of the wrong class throws ClassCastException before posting.
 * Since postValue hands off to the main thread, several posts made before it runs deliver only the
 * last.
 */
package app.observers;

import androidx.lifecycle.MutableLiveData;

import ad.AdSlot;
import app.model.Notice;
import app.model.account.Account;
import download.DownloadState;
import download.ResultStatus;
import content.ContentState;
import serie.MediaItem2;
import chapter.Chapter;
import playlist.Playlist;
import functions.Consumer;

public final class ValuePosterD implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    // Posts each consumed value to the LiveData, cast by the configured type.
    public ValuePosterD(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        Object value;

        switch (type) {
            case 0:
            case 5:
            case 9: value = (Notice) obj; break; // Type 0, 5, 9 are Notice
            case 1: value = (AdSlot) obj; break;
            case 2: value = (ResultStatus) obj; break;
            case 3: value = (Account) obj; break;
            case 4: value = (DownloadState) obj; break;
            case 6:
            case 8: value = (MediaItem2) obj; break; // Type 6, 8 are MediaItem2
            case 7: value = (ContentState) obj; break;
            case 10: value = (Chapter) obj; break;
            default: value = (Playlist) obj; break;
        }

        liveData.postValue(value);
    }
}
