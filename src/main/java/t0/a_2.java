package t0;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.QualityLoadObserver;

import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen that takes the value. Kind 21: the series of
 * the genre picked in the player's series panel fill its list.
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
            default: {
                PagedList pagedItems = (PagedList) value;
                // A null list leaves the panel's list as it was.
                if (pagedItems != null) {
                    EasyPlexMainPlayer player = ((QualityLoadObserver) target).owner.listener.owner.player;
                    player.binding.seriesRecycler.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                    player.binding.seriesRecycler.setAdapter(player.webViewHelper);
                    player.webViewHelper.submitItems(pagedItems);
                }
                return;
            }
        }
    }
}
