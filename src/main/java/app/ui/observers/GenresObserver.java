/*
 * Routes each live-data value to a screen chosen by kind; only kind 24 is handled, and every other
 * kind drops the value. For kind 24, target must be a StreamingFragment and the value a GenreList.
 * The spinner is refilled only when the genre ids differ from what it already shows, so a repeated
 * emission keeps the user's pick.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import genre.GenreList;

import streaming.GenreSpinnerListener;
import streaming.StreamingFragment;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class GenresObserver implements Observer {
    /**
     * Cast in onChanged to the type that kind names, so the two must agree.
     */
    public final Object target;
    public final int kind;

    public GenresObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 24: {
                // The channel genres arrive: they fill the live-TV tab's genre picker, whose
                // choice GenreSpinnerListener handles; the picker shows again in place of the
                // picked genre's chip. A null list, or a view already gone, changes nothing.
                GenreList genres = (GenreList) value;
                StreamingFragment fragment = (StreamingFragment) target;
                if (genres != null && fragment.binding != null) {
                    // A refill selects the first genre anew, before the user picks: the same genres stay.
                    if (!sameGenres(fragment.binding.genreLabel, genres.getGenres())) {
                        fragment.binding.genreLabel.setItem(genres.getGenres());
                        fragment.binding.genreLabel.setOnItemSelectedListener(new GenreSpinnerListener(fragment));
                    }
                    fragment.binding.genreLabel.setVisibility(android.view.View.VISIBLE);
                    fragment.binding.genreSpinner.setVisibility(android.view.View.GONE);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Compares the spinner's items to the new list by id, position by position; a null list, no
     * adapter or a different count means different. Example: ids 3,5 against 3,5 match; 3,5
     * against 5,3 fail at position 0.
     */
    private static boolean sameGenres(android.widget.Spinner spinner, java.util.List<genre.Genre> genres) {
        if (genres == null || spinner.getAdapter() == null || spinner.getCount() != genres.size()) {
            return false;
        }
        for (int i = 0; i < genres.size(); i++) {
            // Every spinner item is taken to be a Genre; any other item type throws
            // ClassCastException.
            if (((genre.Genre) spinner.getItemAtPosition(i)).getId() != genres.get(i).getId()) {
                return false;
            }
        }
        return true;
    }
}
