/*
 * Routes a LiveData value to one of three screens' paged-list adapters, chosen by the kind fixed
 * at construction. The target is cast to the holder type that kind expects, so a mismatched pair
 * fails with ClassCastException on the first value. Kinds other than 16, 17 and 21 ignore the
 * value.
 */
package t0;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.QualityLoadObserver;

import app.ui.browse.GenresItemSelectedListener;
import app.ui.browse.GenresTabSpinnerListener;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class a_2 implements Observer {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 16:
                // The movies of the genre just picked go to the movie grid.
                ((GenresItemSelectedListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 17:
                // The latest added series go to the series grid.
                ((GenresTabSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 21: {
                // The series of the genre picked in the player's series panel fill its list; a
                // null list leaves the panel's list as it was.
                PagedList pagedItems = (PagedList) value;
                if (pagedItems != null) {
                    EasyPlexMainPlayer player = ((QualityLoadObserver) target).owner.listener.owner.player;
                    // The layout manager and adapter are set again on every non-null list, so each
                    // delivery resets the list to a horizontal row with the player's webViewHelper
                    // as adapter before it gets the items.
                    player.binding.seriesRecycler.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                    player.binding.seriesRecycler.setAdapter(player.webViewHelper);
                    player.webViewHelper.submitItems(pagedItems);
                }
                return;
            }
            default:
                return;
        }
    }
}
