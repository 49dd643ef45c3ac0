/*
 * Dispatches on kind. Kind 2 builds a RewardAdController over the GenresViewModel target and
 * returns what its apply gives for the query. Every other kind returns null.
 */
package app.ui.browse;

import androidx.arch.core.util.Function;

import com.zalmerix.ui.viewmodels.GenresViewModel;

import observers.RewardAdController;

/**
 * The switchMap function of a genre picker on its view model's query; kind picks the view model
 * and what a query stands for. Kind 2: a genre id (its decimal string) of the movie grid gives the
 * paged movies of that genre.
 */
public final class SearchQueryFunction implements Function {
    public final Object target;
    public final int kind;

    public SearchQueryFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object query) {
        switch (kind) {
            case 2:
                // A new controller is made for each query; target must be a GenresViewModel, or
                // the cast throws.
                return new RewardAdController((GenresViewModel) target).apply(query);
            default:
                return null;
        }
    }
}
