/*
 * Shows a sortable grid of posters with a genre picker. onCreateView inflates layout_genres, gets
 * GenresViewModel from the injected factory, fills the sort spinner with five localized labels in
 * the order GenresSpinnerListener switches on, starts the genre load and observes genresLiveData
 * for the view's lifetime. It mirrors the picker bar and sort button for right-to-left locales and
 * sets up a four-column grid. onDestroyView detaches the adapter, empties the container and drops
 * the binding.
 */
package app.ui.browse;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.NavigationClickListener;
import app.databinding.LayoutGenresBinding;
import app.ui.SpacingDecoration;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.GenresViewModel;

public class GenresFragment extends androidx.fragment.app.Fragment implements Injectable {
    public LayoutGenresBinding binding;
    /**
     * Must be set before onCreateView, which passes it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;
    public PosterAdapter adapter;
    /**
     * Sort labels; the label at index i is the title GenresSpinnerListener shows for spinner
     * position i.
     */
    public java.util.ArrayList genres;

    public GenresFragment() {
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        this.binding = (LayoutGenresBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.layout_genres, viewGroup, false, null);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(GenresViewModel.class);
        this.adapter = new PosterAdapter(getContext());
        this.genres = new java.util.ArrayList();
        this.genres.add(getString(R.string.all_genres));
        this.genres.add(getString(R.string.latest_added));
        this.genres.add(getString(R.string.by_rating));
        this.genres.add(getString(R.string.by_year));
        this.genres.add(getString(R.string.by_views));
        this.binding.sortButton.setOnClickListener(new NavigationClickListener(this, 4));
        this.binding.optionsLayout.setVisibility(android.view.View.GONE);
        this.binding.sortSpinner.setItem(this.genres);
        this.binding.sortSpinner.setSelection(0);
        this.binding.sortSpinner.setOnItemSelectedListener(new GenresSpinnerListener(this));

        // Starting the load before observing is fine because LiveData hands its latest value to a
        // new observer.
        this.viewModel.loadGenres();
        // Using the view lifecycle owner ends this subscription when the view is destroyed, so a
        // recreated view does not stack observers.
        this.viewModel.genresLiveData.observe(getViewLifecycleOwner(), new com.paypal.android.platform.authsdk.stepup.analytics.a_2(this, 20));
        java.util.Locale locale = java.util.Locale.getDefault();
        // In RTL locales selectedGenreLayout gets the RTL variant of the episodes background while
        // sortButton gets the plain one.
        if (app.ui.AppUtils.isRtl(locale)) {
            this.binding.selectedGenreLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            this.binding.selectedGenreLayout.setBackgroundResource(R.drawable.bg_episodes_rtl);
            this.binding.sortButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            this.binding.sortButton.setBackgroundResource(R.drawable.bg_episodes);
        }

        this.binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireActivity(), 4));
        this.binding.recyclerView.addItemDecoration(new SpacingDecoration(3, app.ui.AppUtils.getSpacing(requireActivity(), 0)));
        this.binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.binding.recyclerView.setAdapter(this.adapter);


        return this.binding.getRoot();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is cleared while the binding still exists; afterwards binding is null until
        // onCreateView runs again.
        this.binding.recyclerView.setAdapter(null);
        this.binding.viewContainer.removeAllViews();
        this.binding = null;
    }

}
