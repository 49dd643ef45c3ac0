/*
 * Routes each consumed error to MovieDetailViewModel.logError with the held view model. The switch
 * has only a default branch, so every type code behaves alike, and a value that is not a Throwable
 * fails the cast.
 */
package app.observers;

import com.zalmerix.ui.viewmodels.MovieDetailViewModel;

import functions.Consumer;

public final class MovieDetailErrorHandlerAlt implements Consumer {
    public final int type;
    public final MovieDetailViewModel viewModel;

    public MovieDetailErrorHandlerAlt(MovieDetailViewModel movieDetailViewModel, int i) {
        type = i;
        viewModel = movieDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MovieDetailViewModel movieDetailViewModel = viewModel;
        switch (type) {
            default: MovieDetailViewModel.logError(movieDetailViewModel, (Throwable) obj); break;
        }
    }
}
