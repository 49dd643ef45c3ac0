/*
 * Loads a paged movie list into a dialog's RecyclerView. Both type values take the same steps: a
 * null list is ignored, otherwise the RecyclerView gets a 4-column grid and spacing, and the page
 * list goes to the fragment's shared pagedAdapter.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.SpacingDecoration;

import androidx.paging.PagedList;

public final class MovieListObserver implements Observer {
    public final AppConstants fragment;
    public final RecyclerView recyclerView;
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        RecyclerView recyclerView = this.recyclerView;
        AppConstants fragment = this.fragment;
        switch (i) {
            case 0:
                PagedList pagedResult = (PagedList) obj;
                int flag = AppConstants.staticFlag;
                // A null emission leaves the RecyclerView untouched, with no layout manager or
                // adapter from this observer.
                if (pagedResult != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) fragment.requireActivity(), 4));
                    recyclerView.addItemDecoration(new SpacingDecoration(3, AppUtils.toPixels(fragment.requireActivity(), 0)));
                    // pagedAdapter belongs to the fragment, so submitting here replaces the list
                    // it shows wherever it is attached, including a RecyclerView from an earlier
                    // dialog.
                    fragment.pagedAdapter.submitList(pagedResult);
                    // The adapter is set after submitList, so the RecyclerView's first layout
                    // already has the new list.
                    recyclerView.setAdapter(fragment.pagedAdapter);
                    return;
                }
                return;
            default:
                PagedList pagedResult2 = (PagedList) obj;
                int flag2 = AppConstants.staticFlag;
                if (pagedResult2 != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) fragment.requireActivity(), 4));
                    recyclerView.addItemDecoration(new SpacingDecoration(3, AppUtils.toPixels(fragment.requireActivity(), 0)));
                    fragment.pagedAdapter.submitList(pagedResult2);
                    recyclerView.setAdapter(fragment.pagedAdapter);
                    return;
                }
                return;
        }
    }

    public MovieListObserver(AppConstants fragment, RecyclerView recyclerView, int i) {
        this.type = i;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
