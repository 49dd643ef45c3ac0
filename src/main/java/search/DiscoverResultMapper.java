/*
 * Used as the function of a switchMap over a discover card's genre id, it returns a fresh pager of
 * that genre's movies for each id. The pager reads through the adapter owner's repository API and
 * settings, so it pages with the same backend and key as the rest of the screen, and it uses the
 * card holder's paging config.
 */
package search;

import androidx.arch.core.util.Function;

import app.search.ui.DiscoverAdapter;
import catalog.GenreSource;
import flow.Flow;
import flow.FlowHelper;
import flow.Scope;
import keys.PagingKeys;
import paging.GenrePager;
import paging.PagingSourceFactory;
import paging.PagingSourceProvider;
import repository.AppRepository;

/**
 * The switchMap function of a discover card's genre query: a genre id (its decimal string) gives
 * the paged movies of that genre, over the adapter's repository, with the card's paging config
 * (built like GenresViewModel's genre pagers).
 */
public final class DiscoverResultMapper implements Function {
    public final DiscoverAdapter.DiscoverViewHolder holder;

    public DiscoverResultMapper(DiscoverAdapter.DiscoverViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object genreId) {
        AppRepository repository = holder.owner.repository;
        // The input must be a String of decimal digits: a non-String fails the cast and anything
        // else makes parseInt throw NumberFormatException.
        GenreSource source = new GenreSource(repository.api, repository.session, GenreSource.MOVIES, Integer.parseInt((String) genreId)) {
        };
        // A new key flow, factory and pager are built for each id, so a changed genre starts
        // paging from the first page and shares no state with the previous pager.
        Flow flow = FlowHelper.toFlow(PagingKeys.keyRef);
        PagingSourceFactory factory = new PagingSourceFactory<>(flow, new PagingSourceProvider(flow, source));
        return new GenrePager<>(Scope.DEFAULT, holder.config, factory, FlowHelper.toFlow(PagingKeys.key), flow);
    }
}
