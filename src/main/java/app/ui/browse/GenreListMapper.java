/*
 * Maps a live-TV genre id to a paging pipeline of channels. It builds a GenreSource over the
 * repository's api and session and wraps it in a PagingSourceFactory. A GenrePager then takes that
 * factory along with the view model's config. Two flows come from PagingKeys, and one of them is
 * shared by the factory, the provider and the pager. Kinds other than 3 give null, so a switchMap
 * on them shows no source.
 */
package app.ui.browse;

import androidx.arch.core.util.Function;

import catalog.GenreSource;

import com.zalmerix.ui.viewmodels.StreamingGenresViewModel;

import flow.Flow;
import flow.FlowHelper;
import flow.Scope;

import keys.PagingKeys;

import paging.GenrePager;
import paging.PagingSourceFactory;
import paging.PagingSourceProvider;

import repository.AppRepository;

/**
 * The switchMap function of a genre picker on its view model's title; kind picks the view model.
 * Kind 3: a genre id (its decimal string) of the live-TV tab gives the paged channels of that
 * genre, with the view model's paging config; "streaming" (the home tab's Live TV) means all channels.
 */
public final class GenreListMapper implements Function {
    public final Object target;
    public final int kind;

    public GenreListMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object genreId) {
        switch (kind) {
            case 3: {
                StreamingGenresViewModel viewModel = (StreamingGenresViewModel) target;
                AppRepository repository = viewModel.repository;
                // "streaming" becomes 0; any other value is parsed as a decimal int, so "12" gives
                // 12 and a non-numeric id throws NumberFormatException.
                GenreSource source = new GenreSource(repository.api, repository.session, GenreSource.CHANNELS, "streaming".equals(genreId) ? 0 : Integer.parseInt((String) genreId)) {
                };
                // The same flow object goes to the factory, the provider and the pager's last
                // argument, so all three see the same keys.
                Flow flow = FlowHelper.toFlow(PagingKeys.keyRef);
                PagingSourceFactory factory = new PagingSourceFactory<>(flow, new PagingSourceProvider(flow, source));
                return new GenrePager<>(Scope.DEFAULT, viewModel.config, factory, FlowHelper.toFlow(PagingKeys.key), flow);
            }
            default:
                return null;
        }
    }
}
