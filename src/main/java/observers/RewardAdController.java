/*
 * Maps a genre id to a new GenrePager each time it is applied. It builds a GenreSource for that
 * genre's movies on the view model's repository and wraps it in a provider and factory that share
 * one flow. The pager gets the view model's config without placeholders, plus that same flow for
 * fetching.
 */
package observers;

import androidx.arch.core.util.Function;

import catalog.GenreSource;

import com.zalmerix.ui.viewmodels.GenresViewModel;

import flow.Flow;
import flow.FlowHelper;
import flow.Scope;

import keys.PagingKeys;

import paging.GenrePager;
import paging.PagingSourceFactory;
import paging.PagingSourceProvider;

import repository.AppRepository;

/**
 * GenresViewModel's switchMap function on genreQuery: a genre id (its decimal string) gives the
 * paged movies of that genre, built like the view model's own pagers, over its repository.
 */
public final class RewardAdController implements Function {
    public final GenresViewModel viewModel;

    public RewardAdController(GenresViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object genreId) {
        AppRepository repository = viewModel.genreRepository;
        // The id must be a String of decimal digits, for example "28" gives 28; any other object
        // or text throws here.
        GenreSource source = new GenreSource(repository.api, repository.session, GenreSource.MOVIES, Integer.parseInt((String) genreId)) {
        };
        Flow flow = FlowHelper.toFlow(PagingKeys.keyRef);
        PagingSourceFactory factory = new PagingSourceFactory<>(flow, new PagingSourceProvider(flow, source));
        return new GenrePager<>(Scope.DEFAULT, viewModel.pagingConfigWithoutPlaceholders, factory, FlowHelper.toFlow(PagingKeys.key), flow);
    }
}
