/*
 * Stores the completed-downloads list and its empty panel for a concrete subclass, with no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalmerix.ui.downloadmanager.ui.customview.EmptyRecyclerView;

/**
 * Base binding of the completed-downloads layout: the list and the panel shown when it is empty.
 */
public abstract class DownloadCompletedBindingBase extends ViewDataBinding {
    public final LinearLayout noResults;
    public final EmptyRecyclerView list;

    public DownloadCompletedBindingBase(Object bindingComponent, View root, LinearLayout noResults, EmptyRecyclerView list) {
        // The 0 tells the base class there are no observed fields to track.
        super(bindingComponent, root, 0);
        this.noResults = noResults;
        this.list = list;
    }
}
