/*
 * Turns a genre id into a pager of that genre's titles. apply builds a GenreSource over the
 * adapter's repository and a paging config of twelve items a page without placeholders. It then
 * wraps both in a GenrePager, using the flows made from PagingKeys' io and main thread executors.
 */
package genres;

import androidx.arch.core.util.Function;

import catalog.GenreSource;
import flow.Flow;
import flow.FlowHelper;
import flow.Scope;
import keys.PagingKeys;
import paging.GenrePager;
import paging.PagingConfig;
import paging.PagingSourceFactory;
import paging.PagingSourceProvider;
import repository.AppRepository;

/**
 * The switchMap function of a genres list's genre id: the id (its decimal string) gives the paged
 * titles of that genre, of the given GenreSource kind (0 movies, 1 animes, 2 channels), twelve a
 * page, over the adapter's repository.
 */
public final class GenreFunctions implements Function {
    public final GenresAdapter adapter;
    public final int kind;

    public GenreFunctions(GenresAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object genreId) {
        AppRepository repository = adapter.repository;
        // The cast throws when the value is not a String, and parseInt throws
        // NumberFormatException when it is not a decimal number; e.g. "27" gives genre 27.
        GenreSource source = new GenreSource(repository.api, repository.session, kind, Integer.parseInt((String) genreId)) {
        };
        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        // Placeholders are off, so the list only grows as pages arrive; the first load, each later
        // page and the prefetch distance are all twelve.
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        builder.initialLoadSize = 12;
        builder.prefetchDistance = 12;
        // The same io flow goes both into the source factory and into the pager as its last
        // argument.
        Flow flow = FlowHelper.toFlow(PagingKeys.keyRef);
        PagingSourceFactory factory = new PagingSourceFactory<>(flow, new PagingSourceProvider(flow, source));
        return new GenrePager<>(Scope.DEFAULT, builder.build(), factory, FlowHelper.toFlow(PagingKeys.key), flow);
    }
}
