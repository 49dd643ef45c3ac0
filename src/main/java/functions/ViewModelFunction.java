/*
 * Maps a season key to a LiveData of paged episodes. It builds a SeasonEpisodeSource factory from
 * the view model's api, session manager and the key, then pages it with the view model's config.
 * Every kind, 1 included, takes this path.
 */
package functions;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalmerix.ui.viewmodels.AnimeViewModel;

import model.Episode;
import paging.SeasonEpisodeSource;

/**
 * Turns a value the episodes screen picked into the live data the screen then shows. Kind 1:
 * a season's key into the paged list of its episodes.
 */
public final class ViewModelFunction implements Function<String, LiveData<PagedList<Episode>>> {
    public final AnimeViewModel viewModel;
    public final int kind;

    public ViewModelFunction(AnimeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<Episode>> apply(String seasonKey) {
        switch (kind) {
            case 1:
            default:
                // Each call builds a new factory and LiveData, so applying the same key twice
                // yields two independent lists.
                return new LivePagedListBuilder<>(
                        new SeasonEpisodeSource.Factory(viewModel.dataSource.api, viewModel.sessionManager, seasonKey),
                        viewModel.pagingConfig.config).build();
        }
    }
}
