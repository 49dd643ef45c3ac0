/*
 * Maps a query value to the data the picker observes, casting target to the view model its kind
 * needs. Any kind other than 2 or 3 gives null.
 */
package app.functions;

import androidx.arch.core.util.Function;

import catalog.GenreSource;

import com.zalmerix.ui.viewmodels.GenresViewModel;
import com.zalmerix.ui.viewmodels.NetworksViewModel;

/**
 * The switchMap function of a browse picker on its view model's query; kind picks the view model
 * and what a query (a decimal id) stands for. Kind 2: a genre of the series grid gives the paged
 * series of that genre. Kind 3: a network gives that network's titles.
 */
public final class CategoryQueryFunction implements Function {
    public final Object target;
    public final int kind;

    public CategoryQueryFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object query) {
        switch (kind) {
            case 2:
                // The query must be a decimal string; for example, "28" gives genre id 28, and any
                // other text throws NumberFormatException.
                return ((GenresViewModel) target).pagerOf(GenreSource.SERIES, Integer.parseInt((String) query), null);
            case 3:
                return ((NetworksViewModel) target).getNetworkTitles((String) query);
            default:
                return null;
        }
    }
}
