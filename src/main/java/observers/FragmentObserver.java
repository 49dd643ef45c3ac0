/*
 * Dispatches a LiveData change by kind: the target is cast to the screen that kind names, and the
 * value to that screen's data type. Any kind without a case drops the value. Only kind 21 has a
 * case, pairing a SearchFragment with a GenrePage.
 */
package observers;

import androidx.lifecycle.Observer;

import app.search.ui.SearchFragment;

import model.GenrePage;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class FragmentObserver implements Observer {
    public final Object target;
    public final int kind;

    public FragmentObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 21: {
                // The latest added titles fill the results list until a search answers (results
                // set; onResume observes again). A null page, or a view already gone, leaves the list.
                GenrePage page = (GenrePage) value;
                // A target of any other type throws ClassCastException here, so the kind and
                // target given to the constructor must match.
                SearchFragment fragment = (SearchFragment) target;
                if (page != null && page.getData() != null && fragment.binding != null && fragment.results == null) {
                    fragment.resultsAdapter.submit(fragment.requireActivity(), fragment.genreRepository, fragment.discoverRepository,
                            fragment.settings, fragment.userSession, fragment.prefs, page.getData());
                }
                return;
            }
            default:
                return;
        }
    }
}
