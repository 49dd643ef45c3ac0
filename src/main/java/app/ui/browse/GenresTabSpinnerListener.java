package app.ui.browse;

/**
 * Sort spinner handler for the tab screen. Each position from 0 to 4 sets the title and observes
 * the matching tab list in the view model.
 */
public final class GenresTabSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final GenresTabFragment fragment;

    public GenresTabSpinnerListener(GenresTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, android.view.View view, int i, long j) {
        GenresTabFragment fragment;

        // Cases must follow the order GenresTabFragment fills genres: all genres, latest added, by
        // rating, by year, by views. Otherwise titles and lists no longer match.
        switch (i) {
            case 0: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(0);
                fragment.binding.sortTitle.setText(title);
                // The observer is bound to the view lifecycle owner and stops when the view is
                // destroyed.
                fragment.viewModel.allGenresTabList.observe(fragment.getViewLifecycleOwner(), new wb.a_2(this, 17));
                return;
            }
            case 1: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(1);
                fragment.binding.sortTitle.setText(title);
                fragment.viewModel.latestAddedTabList.observe(fragment.getViewLifecycleOwner(), new t0.a_2(this, 17));
                return;
            }
            case 2: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(2);
                fragment.binding.sortTitle.setText(title);
                fragment.viewModel.byRatingTabList.observe(fragment.getViewLifecycleOwner(), new com.paypal.android.platform.authsdk.captcha.ui.a_2(this, 14));
                return;
            }
            case 3: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(3);
                fragment.binding.sortTitle.setText(title);
                fragment.viewModel.byYearTabList.observe(fragment.getViewLifecycleOwner(), new androidx.lifecycle.o_2(this, 20));
                return;
            }
            case 4: {
                fragment = this.fragment;
                String title = (String) fragment.genres.get(4);
                fragment.binding.sortTitle.setText(title);
                fragment.viewModel.byViewsTabList.observe(fragment.getViewLifecycleOwner(), new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(this, 19));
                return;
            }
            // Positions above 4 leave title and list unchanged.
            default:
                return;
        }
    }


}
