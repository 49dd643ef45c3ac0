/*
 * For each season id, builds a LivePagedListBuilder over a SeasonEpisodeSource factory made from
 * the view model's api, session manager and that id. The builder uses the view model's paging
 * config. Every kind, not only 1, takes this branch.
 */
package app.ui.category;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalmerix.ui.viewmodels.AnimeViewModel;

import model.Episode;
import paging.SeasonEpisodeSource;

/**
 * Maps the id the anime screen selected to the live data it shows for it. Kind 1: a season id
 * to the paged list of that season's episodes.
 */
public final class CategoryMapper implements Function<String, LiveData<PagedList<Episode>>> {
    public final AnimeViewModel viewModel;
    public final int kind;

    public CategoryMapper(AnimeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<Episode>> apply(String seasonId) {
        switch (kind) {
            case 1:
            default:
                // Each call builds a new live list, so a switchMap caller drops the previous
                // season's list and starts paging the new season from its first load.
                return new LivePagedListBuilder<>(
                        new SeasonEpisodeSource.Factory(viewModel.dataSource.api, viewModel.sessionManager, seasonId),
                        viewModel.pagingConfig.config).build();
        }
    }
}
