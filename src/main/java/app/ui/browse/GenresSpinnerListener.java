/*
 * Switches the poster grid between five sort orders when the sort spinner changes. Each position
 * from 0 to 4 sets sortTitle to the matching label from fragment.genres and hands one of the view
 * model's lists plus a new observer to observeList; any other position does nothing. observeList
 * keeps a single active subscription by removing the last observer from the last list before
 * subscribing the new one.
 */
package app.ui.browse;

public final class GenresSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;
    private androidx.lifecycle.LiveData observedList;
    private androidx.lifecycle.Observer observedObserver;

    public GenresSpinnerListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Removing only the stored observer leaves other observers on a shared list untouched; picking
     * position 1 and then 3 detaches the latestAddedList observer before byYearList gets its own.
     */
    private void observeList(androidx.lifecycle.LiveData list, androidx.lifecycle.Observer observer) {
        if (this.observedList != null) {
            this.observedList.removeObserver(this.observedObserver);
        }
        this.observedList = list;
        this.observedObserver = observer;
        list.observe(this.fragment.getViewLifecycleOwner(), observer);
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, android.view.View view, int i, long j) {
        GenresFragment fragment;
        // Positions follow the order in which the fragment added its labels, so reordering that
        // list alone would put the wrong title over the data.
        switch (i) {
            case 0:
                fragment = this.fragment;
                String title = (String) fragment.genres.get(0);
                fragment.binding.sortTitle.setText(title);
                observeList(fragment.viewModel.allGenresList, new com.paypal.android.platform.authsdk.captcha.ui.a_2(this, 13));
                return;
            case 1:
                fragment = this.fragment;
                String title2 = (String) fragment.genres.get(1);
                fragment.binding.sortTitle.setText(title2);
                observeList(fragment.viewModel.latestAddedList, new androidx.lifecycle.o_2(this, 19));
                return;
            case 2:
                fragment = this.fragment;
                String title3 = (String) fragment.genres.get(2);
                fragment.binding.sortTitle.setText(title3);
                observeList(fragment.viewModel.byRatingList, new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(this, 18));
                return;
            case 3:
                fragment = this.fragment;
                String title4 = (String) fragment.genres.get(3);
                fragment.binding.sortTitle.setText(title4);
                observeList(fragment.viewModel.byYearList, new com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2(this, 19));
                return;
            case 4:
                fragment = this.fragment;
                String title5 = (String) fragment.genres.get(4);
                fragment.binding.sortTitle.setText(title5);
                observeList(fragment.viewModel.byViewsList, new com.paypal.pyplcheckout.addressbook.view.customviews.a_2(this, 16));
                return;
            default:
                return;
        }
    }
}
