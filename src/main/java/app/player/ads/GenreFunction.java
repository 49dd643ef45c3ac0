/*
 * Turns a genre id string into a pager of that genre's titles for the player's switchMap. apply
 * picks the source kind from kind. The static pager builds a GenreSource over the player's
 * repository and wraps it in a paging source factory; that factory and its provider share one flow
 * of the key reference. Pages are twelve titles with no placeholders.
 */
package app.player.ads;

import androidx.arch.core.util.Function;

import catalog.GenreSource;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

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
 * The player's switchMap function on its genre id (titleLiveData): the genre id (its decimal
 * string) gives the paged titles of that genre. Kind 0 lists live channels, kind 1 series.
 */
public final class GenreFunction implements Function {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public GenreFunction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object apply(Object genreId) {
        // Any kind other than 0 lists series; the id must be the decimal string of an int.
        return pager(player, kind == 0 ? GenreSource.CHANNELS : GenreSource.SERIES, (String) genreId);
    }

    /**
     * The paged titles of one genre of the given GenreSource kind, twelve a page, read with the
     * player's repository.
     */
    public static GenrePager pager(EasyPlexMainPlayer player, int sourceKind, String genreId) {
        AppRepository repository = player.mediaRepository;
        // Integer.parseInt throws NumberFormatException for an id such as "abc" or an empty
        // string, so only numeric ids may reach here.
        GenreSource source = new GenreSource(repository.api, repository.session, sourceKind, Integer.parseInt(genreId)) {
        };
        Flow flow = FlowHelper.toFlow(PagingKeys.keyRef);
        PagingSourceFactory factory = new PagingSourceFactory<>(flow, new PagingSourceProvider(flow, source));
        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        // The initial load and the prefetch distance are both held at 12, so the first load
        // fetches one page and the next page is requested when twelve loaded items remain.
        builder.initialLoadSize = 12;
        builder.prefetchDistance = 12;
        return new GenrePager<>(Scope.DEFAULT, builder.build(), factory, FlowHelper.toFlow(PagingKeys.key), flow);
    }
}
