/*
 * Changes the tab fragment's grid sort order when the sort spinner changes. Positions 0 to 4 each
 * set sortTitle to the label at the same index of fragment.genres and subscribe a new observer to
 * the matching tab list of the view model; other positions are ignored. observeList tracks the one
 * current list and observer, so each switch first unsubscribes the previous pair.
 */
package app.ui.browse;

public final class GenresTabSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final GenresTabFragment fragment;

    /**
     * Null until the first selection; currentList and currentObserver are always assigned
     * together.
     */
    private androidx.lifecycle.LiveData currentList;
    private androidx.lifecycle.Observer currentObserver;

    public GenresTabSpinnerListener(GenresTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Choosing by-rating and then by-views removes the byRatingTabList observer before
     * byViewsTabList is observed, so only the latest list updates the grid.
     */
    private void observeList(androidx.lifecycle.LiveData list, androidx.lifecycle.Observer observer) {
        if (currentList != null) {
            currentList.removeObserver(currentObserver);
        }
        currentList = list;
        currentObserver = observer;
        list.observe(fragment.getViewLifecycleOwner(), observer);
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, android.view.View view, int i, long j) {
        GenresTabFragment fragment;

        // Indexes match the order the labels were added in GenresTabFragment.onCreateView.
        switch (i) {
            case 0: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(0);
                fragment.binding.sortTitle.setText(title);
                observeList(fragment.viewModel.allGenresTabList, new wb.a_2(this, 17));
                return;
            }
            case 1: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(1);
                fragment.binding.sortTitle.setText(title);
                observeList(fragment.viewModel.latestAddedTabList, new t0.a_2(this, 17));
                return;
            }
            case 2: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(2);
                fragment.binding.sortTitle.setText(title);
                observeList(fragment.viewModel.byRatingTabList, new com.paypal.android.platform.authsdk.captcha.ui.a_2(this, 14));
                return;
            }
            case 3: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(3);
                fragment.binding.sortTitle.setText(title);
                observeList(fragment.viewModel.byYearTabList, new androidx.lifecycle.o_2(this, 20));
                return;
            }
            case 4: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(4);
                fragment.binding.sortTitle.setText(title);
                observeList(fragment.viewModel.byViewsTabList, new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(this, 19));
                return;
            }
            default:
                return;
        }
    }


}
