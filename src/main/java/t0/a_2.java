package t0;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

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
            default:
                return;
        }
    }
}
