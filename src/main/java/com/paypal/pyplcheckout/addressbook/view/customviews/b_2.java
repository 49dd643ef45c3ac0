/*
 * LiveData observer keyed by kind that fills a picker and wires its selection handler: kind 15
 * takes a plain List of networks, and kind 16 takes a GenreList and uses its genres. Both
 * fragments' bindings expose a genresSpinner, so the two branches differ only in the shape of the
 * value and the listener class.
 */
package com.paypal.pyplcheckout.addressbook.view.customviews;

import androidx.lifecycle.Observer;
import app.ui.browse.GenresTabFragment;
import app.ui.browse.GenresTabItemListener;
import app.ui.browse.NetworksGridFragment;
import app.ui.browse.NetworksItemSelectedListener;
import genre.GenreList;
import java.util.List;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class b_2 implements Observer {
    public final Object target;
    /**
     * Only 15 and 16 have branches; any other value leaves the picker unchanged.
     */
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 15: {
                // The networks fill the picker; NetworksItemSelectedListener handles the choice.
                NetworksGridFragment fragment = (NetworksGridFragment) target;
                // The value is cast straight to List here, whereas kind 16 unwraps a GenreList
                // first.
                fragment.binding.genresSpinner.setItem((List) value);
                fragment.binding.genresSpinner.setOnItemSelectedListener(new NetworksItemSelectedListener(fragment));
                return;
            }
            case 16: {
                // The genres fill the picker; GenresTabItemListener handles the choice.
                GenresTabFragment fragment = (GenresTabFragment) target;
                fragment.binding.genresSpinner.setItem(((GenreList) value).getGenres());
                fragment.binding.genresSpinner.setOnItemSelectedListener(new GenresTabItemListener(fragment));
                return;
            }
            default:
                return;
        }
    }
}
