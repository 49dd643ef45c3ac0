package app.download3;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.AndroidViewModel;

import com.applovin.exoplayer2.g0_2;
import com.applovin.exoplayer2.h.m0_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import download.DownloadController;
import events.BooleanSubject;
import modes.ActionModeController;
import reactive.DisposableBag;
import selection.ItemSelection;
import selection.MutableItemSelection;
import app.download2.DownloadRepository;
import sort.SortController;
import sort.SortOrder;
import sort.Sorting;
import tls.ServiceFactory;

/**
 * Shared by DownloadFragment through ViewModelProvider, so this state outlives a single view of
 * the fragment.
 */
@SuppressWarnings("ConstantConditions")
public final class DownloadViewModel extends AndroidViewModel {
    public final DownloadRepository repository;
    public final SortController sortController;
    public final g0_2 pendingItems;
    public final g0_2 completedItems;
    public final g0_2 failedItems;
    public final BooleanSubject<Boolean> pauseAllState;
    public final DownloadController controller;
    public final m0_2 refreshTask;
    /**
     * The fragment resets this to null every time its view is created.
     */
    public String filter;

    public DownloadViewModel(Application app) {
        super(app);
        // By default no column is sorted, and the direction is ascending.
        this.sortController = new SortController(
                new SortOrder(SortOrder.Column.none, Sorting.Direction.ASC));
        this.sortFunction = (a, b) -> sortController.getOrder().comparator().compare(a, b);
        this.pendingItems = new g0_2(21);
        this.completedItems = new g0_2(21);
        this.failedItems = new g0_2(21);
        this.pauseAllState = new BooleanSubject<>();
        this.refreshTask = new m0_2(this, 16);
        this.repository = new DownloadRepository(app, AppDatabase.getInstance(app));
        this.controller = DownloadController.getInstance(app);
    }

    public static final int STATIC_INIT = 0;
    /** The delete dialog while it is shown. */
    public DialogFragment deleteDialog;
    /** The list's selection mode while it is on. */
    public ActionModeController actionMode;
    public final DisposableBag disposables = new DisposableBag();
    public final SelectionTracker selectionTracker = new SelectionTracker();

    /**
     * The downloads selected in the list.
     */
    public static final class SelectionTracker {
        public final ItemSelection selection = new MutableItemSelection<>();
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /**
     * The three filters the list applies on top of its tab's own; each keeps every download until
     * a screen sets it. combinedFilter is all three at once (ActionCallback kind 12 tests with it).
     */
    public java.util.function.Predicate<model.DownloadInfoWithPieces> primaryFilter = item -> true;
    public java.util.function.Predicate<model.DownloadInfoWithPieces> secondaryFilter = item -> true;
    public java.util.function.Predicate<model.DownloadInfoWithPieces> extraFilter = item -> true;
    public final java.util.function.Predicate<model.DownloadInfoWithPieces> combinedFilter =
            item -> primaryFilter.test(item) && secondaryFilter.test(item) && extraFilter.test(item);
    /** The list's row order, from the sort picked now. */
    public final sorting.DownloadSortFunction sortFunction;
}
