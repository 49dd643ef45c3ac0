/*
 * LiveData observer that, for kind 3, submits a paged list to the adapter of the fragment behind a
 * GenresTabItemListener; other kinds ignore the value.
 */
package com.paypal.pyplcheckout.events;

import androidx.lifecycle.Observer;
import app.ui.browse.GenresTabItemListener;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen, extra is what the lambda captured.
 */
public final class a_2 implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3:
                // The titles of the genre just picked (whose name is extra) go to the grid.
                ((GenresTabItemListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            default:
                return;
        }
    }
}
