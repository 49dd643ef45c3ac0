/*
 * Reacts to a genre chosen in the genres spinner. It hides the spinner, shows the selected-genre
 * bar with the genre name, writes the genre id as a string into the view model's genreQuery, and
 * builds and observes a fresh results LiveData from that query. Observers of the previous results
 * LiveData are removed for the view lifecycle owner first, so only one result stream feeds the
 * fragment at a time.
 */
package app.ui.browse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h1_2;

import com.zalmerix.ui.viewmodels.GenresViewModel;

import genre.Genre;

public final class GenresItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;
    private LiveData genreResults;

    public GenresItemSelectedListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, android.view.View view, int i, long j) {
        GenresFragment fragment = this.fragment;
        fragment.binding.genresSpinner.setVisibility(android.view.View.GONE);
        fragment.binding.selectedGenreLayout.setVisibility(android.view.View.VISIBLE);
        // Spinner items must be Genre. Any other type throws ClassCastException here.
        Genre itemAtPosition = (Genre) parent.getItemAtPosition(i);
        int genreId = itemAtPosition.getId();
        String title = itemAtPosition.getName();
        fragment.binding.selectedGenreText.setText(title);
        if (this.genreResults != null) {
            this.genreResults.removeObservers(fragment.getViewLifecycleOwner());
        }
        // genreQuery holds strings, so an id of 28 is stored as "28".
        fragment.viewModel.genreQuery.setValue(String.valueOf(genreId));
        GenresViewModel viewModel = fragment.viewModel;
        this.genreResults = h1_2.c(viewModel.genreQuery, new SearchQueryFunction(viewModel, 2));
        this.genreResults.observe(fragment.getViewLifecycleOwner(), new t0.a_2(this, 16));


    }
}
