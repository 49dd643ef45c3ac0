/*
 * Builds the tab version of the genre poster grid. onCreateView inflates layout_genres, gets
 * GenresViewModel through the injected factory, fills the sort spinner with five localized labels
 * in the order GenresTabSpinnerListener expects, wires the sort button and the selected-genre bar
 * to click listeners, starts the genre load and observes genresLiveData under the view lifecycle
 * owner. RTL locales get mirrored direction and backgrounds, and the grid uses four columns.
 * onDestroyView detaches the adapter, empties the container, resets the genre spinner selection
 * and then drops the binding.
 */
package app.ui.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.callbacks.ClickActionListener;
import app.databinding.LayoutGenresBinding;
import app.ui.SpacingDecoration;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class GenresTabFragment extends androidx.fragment.app.Fragment implements Injectable {

    public static final int INITIAL_POSITION = 0;
    public LayoutGenresBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;
    public PosterAdapter adapter;
    /**
     * Labels indexed by sort spinner position; GenresTabSpinnerListener reads entries 0 to 4 back
     * as titles.
     */
    public ArrayList genres;

    public GenresTabFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = (LayoutGenresBinding) DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false, null);

        // viewModelFactory must be set by now; the fragment is the ViewModel owner, so the
        // ViewModel outlives view recreation while the fragment lives.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(GenresViewModel.class);
        this.adapter = new PosterAdapter(this.getContext());

        this.genres = new ArrayList();
        this.genres.add(getString(R.string.all_genres));
        this.genres.add(getString(R.string.latest_added));
        this.genres.add(getString(R.string.by_rating));
        this.genres.add(getString(R.string.by_year));
        this.genres.add(getString(R.string.by_views));

        this.binding.sortButton.setOnClickListener(new ClickActionListener(this, 7));
        this.binding.optionsLayout.setVisibility(View.GONE);
        this.binding.sortSpinner.setItem(this.genres);
        this.binding.sortSpinner.setSelection(0);
        this.binding.sortSpinner.setOnItemSelectedListener(new GenresTabSpinnerListener(this));
        this.binding.selectedGenreLayout.setOnClickListener(new com.facebook.internal.k_2(this, 9));
        this.viewModel.loadGenres();
        // Bound to the view lifecycle owner, so this observer is dropped when the view is
        // destroyed and is not duplicated when the view is recreated.
        this.viewModel.genresLiveData.observe(this.getViewLifecycleOwner(), new com.paypal.pyplcheckout.addressbook.view.customviews.b_2(this, 16));

        Locale locale = Locale.getDefault();
        if (app.ui.AppUtils.isRtl(locale)) {
            this.binding.selectedGenreLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            this.binding.selectedGenreLayout.setBackgroundResource(R.drawable.bg_episodes_rtl);
            this.binding.sortButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            this.binding.sortButton.setBackgroundResource(R.drawable.bg_episodes);
        }

        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 4));
        this.binding.recyclerView.addItemDecoration(new SpacingDecoration(3, app.ui.AppUtils.getSpacing(this.requireActivity(), 0)));
        this.binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.binding.recyclerView.setAdapter(this.adapter);

        return this.binding.getRoot();

    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        this.binding.recyclerView.setAdapter(null);
        this.binding.viewContainer.removeAllViews();
        // The spinner reset must come before the binding is nulled on the next line, after which
        // any access to binding would fail.
        this.binding.genresSpinner.setSelection(-1);
        this.binding = null;

    }
}
