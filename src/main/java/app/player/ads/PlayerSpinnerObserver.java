/*
 * LiveData observer that fills one of EasyPlexMainPlayer's spinners, chosen at construction. With
 * switchingField 0 it loads cast members from a CastCollection into castSpinner. Any other value
 * loads the seasons of a MediaItem2 into seasonSpinner. Each branch sets the items, then the
 * selection, then a selection listener.
 */
package app.player.ads;

import androidx.lifecycle.Observer;

import com.zalmerix.ui.player.activities.CastSelectListener;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.Iterator;
import java.util.List;

import cast.CastCollection;
import cast.CastMember;
import media.MediaGroup;
import serie.MediaItem2;

public final class PlayerSpinnerObserver implements Observer {

    public final int switchingField;
    public final EasyPlexMainPlayer player;
    public PlayerSpinnerObserver(EasyPlexMainPlayer easyPlexMainPlayer,int i) {
        this.switchingField = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switchingField) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                CastCollection castCollection = (CastCollection) obj;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                List<CastMember> members = castCollection.getMembers();
                // An empty cast list leaves the spinner's items, selection and listener as they
                // were.
                if (!members.isEmpty()) {
                    easyPlexMainPlayer.binding.castSpinner.setItem(members);
                    easyPlexMainPlayer.binding.castSpinner.setSelection(0);
                    easyPlexMainPlayer.binding.castSpinner.setOnItemSelectedListener(new CastSelectListener(easyPlexMainPlayer));
                }
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                MediaItem2 mediaItem = (MediaItem2) obj;
                int i2 = EasyPlexMainPlayer.UNSET_VALUE;
                List<MediaGroup> seasons = mediaItem.getSeasons();
                Iterator<MediaGroup> iterator = seasons.iterator();
                // Iterator.remove deletes entries in place from the list that getSeasons returned,
                // without a ConcurrentModificationException. The name match is exact and
                // case-sensitive.
                while (iterator.hasNext()) {
                    if (iterator.next().getName().equals("Specials")) {
                        iterator.remove();
                    }
                }
                easyPlexMainPlayer2.binding.seasonSpinner.setItem(seasons);
                // currentSeason indexes the filtered list. With seasons Specials, 1, 2, an index
                // of 0 selects season 1 after the removal.
                easyPlexMainPlayer2.binding.seasonSpinner.setSelection(easyPlexMainPlayer2.currentSeason);
                easyPlexMainPlayer2.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(easyPlexMainPlayer2, mediaItem));
                return;
            }
        }
    }

}
