/*
 * Handles a genre pick in the tab fragment's genres spinner. It hides the spinner, shows the
 * chosen genre's name in the selected-genre bar, stores the genre id as a string in genreQuery,
 * then derives and observes a new results LiveData built with CategoryQueryFunction. Observers of
 * the previous results are removed for the view lifecycle owner first, so switching genres never
 * leaves two result streams updating the grid; the new observer also receives the genre title.
 */
package app.ui.browse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h1_2;

import app.functions.CategoryQueryFunction;
import genre.Genre;

import com.zalmerix.ui.viewmodels.GenresViewModel;

public final class GenresTabItemListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final GenresTabFragment fragment;
    private LiveData genreResults;

    public GenresTabItemListener(GenresTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {

    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, android.view.View view, int i, long j) {
        GenresTabFragment fragment = this.fragment;
        fragment.binding.genresSpinner.setVisibility(android.view.View.GONE);
        fragment.binding.selectedGenreLayout.setVisibility(android.view.View.VISIBLE);
        // Spinner items must be Genre, or this cast throws ClassCastException.
        Genre itemAtPosition = (Genre) parent.getItemAtPosition(i);
        int genreId = itemAtPosition.getId();

        String title = itemAtPosition.getName();

        fragment.binding.selectedGenreText.setText(title);
        if (this.genreResults != null) {
            this.genreResults.removeObservers(fragment.getViewLifecycleOwner());
        }
        // Spinner callbacks run on the main thread, which LiveData.setValue requires.
        fragment.viewModel.genreQuery.setValue(String.valueOf(genreId));
        GenresViewModel viewModel = fragment.viewModel;
        this.genreResults = h1_2.c(viewModel.genreQuery, new CategoryQueryFunction(viewModel, 2));
        this.genreResults.observe(fragment.getViewLifecycleOwner(), new com.paypal.pyplcheckout.events.a_2(3, this, title));


    }
}
