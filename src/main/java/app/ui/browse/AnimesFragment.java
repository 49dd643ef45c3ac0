/*
 * Sets up the browse anime grid from the genres view model: a four-column grid of PosterAdapter
 * tiles, first fed by animePager. When loadGenres delivers the genre list, showGenres fills the
 * spinner. Each pick swaps the spinner for a label and detaches the previous genre's live data. It
 * then subscribes the adapter to a fresh paged list for the picked genre. viewModelFactory must be
 * set before onCreateView runs, because the provider uses it to build the view model.
 */
package app.ui.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.LayoutGenresBinding;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;

import catalog.GenreSource;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.GenresViewModel;


import genre.Genre;
import genre.GenreList;

/**
 * The anime grid of the browse tab, in the genre grids' layout: every anime until a genre is
 * picked, then the animes of that genre. It has no sort choices.
 */
public class AnimesFragment extends androidx.fragment.app.Fragment implements Injectable {
    public LayoutGenresBinding binding;
    /**
     * Set from outside, as for any Injectable; it must be present before onCreateView.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;
    public PosterAdapter adapter;

    public AnimesFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false, null);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        adapter = new PosterAdapter(getContext());
        // The shared layout_genres layout carries a sort button and an options row, and this grid
        // hides both.
        binding.sortButton.setVisibility(View.GONE);
        binding.optionsLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        binding.recyclerView.addItemDecoration(new SpacingDecoration(3, AppUtils.getSpacing(requireActivity(), 0)));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // The unfiltered pager feeds the grid until a genre is picked.
        viewModel.animePager.observe(getViewLifecycleOwner(), items -> adapter.submitItems((PagedList) items));
        // The picked genre's label brings the genre picker back.
        binding.selectedGenreLayout.setOnClickListener(view -> {
            binding.selectedGenreLayout.setVisibility(View.GONE);
            binding.genresSpinner.setVisibility(View.VISIBLE);
        });
        // The list arrives through genresLiveData, observed on the next line. LiveData hands its
        // latest value to a new observer, so a result that comes before that observe call is not
        // lost.
        viewModel.loadGenres();
        viewModel.genresLiveData.observe(getViewLifecycleOwner(), this::showGenres);
        return binding.getRoot();
    }

    /**
     * The genres fill the picker; a pick shows the animes of that genre.
     */
    public void showGenres(GenreList genres) {
        // Does nothing on a null list, or after onDestroyView has cleared the binding.
        if (genres == null || binding == null) {
            return;
        }
        binding.genresSpinner.setItem(genres.getGenres());
        binding.genresSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The genre live data observed now, kept across picks so the next pick can detach it;
            // null before the first pick.
            LiveData genreTitles;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Genre genre = (Genre) parent.getItemAtPosition(position);
                binding.genresSpinner.setVisibility(View.GONE);
                binding.selectedGenreLayout.setVisibility(View.VISIBLE);
                binding.selectedGenreText.setText(genre.getName());
                // Without this, the previous genre's pages would keep submitting into the same
                // adapter and replace the new genre's list.
                if (genreTitles != null) {
                    genreTitles.removeObservers(getViewLifecycleOwner());
                }
                genreTitles = viewModel.pagerOf(GenreSource.ANIMES, genre.getId(), null);
                genreTitles.observe(getViewLifecycleOwner(), items -> adapter.submitItems((PagedList) items));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases the grid's views, and clearing binding makes a later
        // showGenres call return at once.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }
}
