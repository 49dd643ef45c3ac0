/*
 * LiveData observer keyed by kind: kind 20 loads the genre list into a fragment's spinner and
 * attaches its selection listener, while kind 28 and all other kinds leave the value unread.
 */
package com.paypal.android.platform.authsdk.stepup.analytics;

import androidx.lifecycle.Observer;
import app.ui.browse.GenresFragment;
import app.ui.browse.GenresItemSelectedListener;
import genre.GenreList;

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
            case 20: {
                // The genres arrive: they fill the genre picker, whose choice GenresItemSelectedListener handles.
                GenresFragment fragment = (GenresFragment) target;
                // The items are set before the listener is attached, and each new emission
                // installs a fresh GenresItemSelectedListener in place of the earlier one.
                fragment.binding.genresSpinner.setItem(((GenreList) value).getGenres());
                fragment.binding.genresSpinner.setOnItemSelectedListener(new GenresItemSelectedListener(fragment));
                return;
            }
            case 28:
                // The live stream's status. The call site reads nothing from it, so its arrival
                // changes nothing on screen.
                return;
            default:
                return;
        }
    }
}
