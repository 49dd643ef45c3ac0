/*
 * Reacts to a genre chosen in the fragment's spinner. It shows the spinner, puts the genre name
 * into the label, and restarts the genre-filtered data stream. The selected genre id is written
 * into the view model's title LiveData, a derived LiveData is built from it with a
 * GenreListMapper, and a GenreSelectionObserver tied to the view lifecycle receives the results.
 * genreLiveData keeps the previous derived LiveData so its observers can be removed on the next
 * selection.
 */
package streaming;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h1_2;

import app.home.GenreSelectionObserver;
import app.ui.browse.GenreListMapper;

import genre.Genre;

public  final class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final  StreamingFragment fragment;

    private LiveData genreLiveData;

    public GenreSpinnerListener(StreamingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        fragment.binding.genreLabel.setVisibility(View.GONE);
        fragment.binding.genreSpinner.setVisibility(View.VISIBLE);
        // Spinner items must be Genre, or this cast throws ClassCastException.
        Genre selectedGenre =
                (Genre) parent.getItemAtPosition(
                        position);
        int selectedGenreId = selectedGenre.getId();
        String selectedGenreName = selectedGenre.getName();
        fragment.binding.selectedGenreText.setText(selectedGenreName);

        // Without this, each new selection would leave another observer attached, and results for
        // earlier genres could still reach the screen.
        if (genreLiveData != null) {
            genreLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        // Update the list of shows based on the selected genre
        fragment.viewModel.title.setValue(String.valueOf(selectedGenreId));
        genreLiveData = h1_2.c(fragment.viewModel.title, new GenreListMapper(fragment.viewModel, 3));
        genreLiveData.observe(fragment.getViewLifecycleOwner(), new GenreSelectionObserver(2, this, selectedGenreName));
    }
    /**
     * Clearing the selection leaves the current genre, its label and its observer as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
