/*
 * One observer class serves two screens. Kind 16 binds a network list into NetworksFragment's
 * grid, and kind 17 passes a PagedList to the adapter of the GenresTabSpinnerListener's fragment.
 * Any other kind ignores the value.
 */
package wb;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.SpacingDecoration;
import app.ui.AppUtils;
import app.ui.browse.GenresTabSpinnerListener;
import app.ui.browse.NetworksFragment;

import java.util.List;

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
            case 16: {
                // The networks arrive: their tiles fill the list, spanCount a row. A null list
                // leaves the list as it was.
                List networks = (List) value;
                if (networks != null) {
                    NetworksFragment fragment = (NetworksFragment) target;
                    // The adapter gets the activity context and the list before it is attached. A
                    // new GridLayoutManager using the adapter's spanCount is set on every
                    // emission.
                    fragment.adapter.context = fragment.requireActivity();
                    fragment.adapter.items = networks;
                    fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), fragment.adapter.spanCount));
                    // The decoration is added only while none exists, so repeated emissions don't
                    // stack spacing; its spacing is 0 dp.
                    if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                        fragment.binding.recyclerView.addItemDecoration(new SpacingDecoration(fragment.adapter.spanCount, AppUtils.dpToPx(fragment.requireActivity(), 0)));
                    }
                    fragment.binding.recyclerView.setAdapter(fragment.adapter);
                }
                return;
            }
            case 17:
                // Every series in the catalogue's order goes to the series grid.
                ((GenresTabSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            default:
                return;
        }
    }
}
