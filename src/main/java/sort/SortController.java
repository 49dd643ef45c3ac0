/*
 * Wraps a MutableLiveData holding the current SortOrder; its setValue in the constructor must run
 * on the main thread, or LiveData throws.
 */
package sort;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the sort the download list uses now; screens watch it and re-sort when it changes.
 */
public final class SortController {
    public final MutableLiveData<SortOrder> order = new MutableLiveData<>();

    public SortController(SortOrder initial) {
        order.setValue(initial);
    }

    public SortOrder getOrder() {
        return order.getValue();
    }
}
