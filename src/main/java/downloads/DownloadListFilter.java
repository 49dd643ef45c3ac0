/*
 * Pairs a download list's predicate, applied first, with the view model whose filter and ordering
 * follow; both are fixed at construction.
 */
package downloads;

import app.download3.DownloadViewModel;

import filters.DownloadPredicate;

/**
 * The filter of one download list: the tab's own predicate over the stored downloads, and the
 * view model whose filter and sort order apply on top of it.
 */
public class DownloadListFilter {
    public final DownloadViewModel viewModel;
    public final DownloadPredicate predicate;

    public DownloadListFilter(DownloadViewModel viewModel, DownloadPredicate predicate) {
        this.viewModel = viewModel;
        this.predicate = predicate;
    }
}
