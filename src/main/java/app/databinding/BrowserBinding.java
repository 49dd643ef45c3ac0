/*
 * Binds the browser screen. It finds the layout root, the bottom app bar and the web view, wires
 * in two included layouts as child bindings, and forwards a BrowserViewModel into both of them.
 * State lives in one bit mask, dirtyFlags, guarded by synchronized(this). setVariable,
 * onFieldChange and invalidateAll set bits, and executeBindings reads and clears them in one step
 * before it acts. Invalidation, the pending check, the lifecycle owner and execution are each
 * passed on to the two child bindings, so the whole tree updates together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.zalmerix.R;

import viewmodel.BrowserViewModel;

public final class BrowserBinding extends BrowserBaseBinding {
    /**
     * Five slots: the root, the bottom app bar, the two included bindings and the web view. The
     * includes are declared below, one per parent slot.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIndexMap;
    /**
     * Bits: 0x1 means local field 0 changed, 0x2 means local field 1 changed, 0x4 means a view
     * model was set, and 0x8 means full invalidation. -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    static {
        // The progress bar include sits inside slot 0 and fills slot 3. The address bar include
        // sits inside slot 1 and fills slot 2. That is why bindings[2] and bindings[3] are cast to
        // binding types rather than to views.
        includedLayouts.setIncludes(0,
            new String[] {"browser_progress_bar"},
            new int[] {3},
            new int[] {R.layout.browser_progress_bar});
        includedLayouts.setIncludes(1,
            new String[] {"browser_address_bar"},
            new int[] {2},
            new int[] {R.layout.browser_address_bar});
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.web_view, 4);
    }

    public BrowserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    // The views and included bindings are looked up once and then handed to the base class
    private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which are the two ids onFieldChange handles.
        super(bindingComponent, root, 2, (SearchInputBinding) bindings[2],
            (BottomAppBar) bindings[1],
            (CoordinatorLayout) bindings[0],
            (BrowserProgressBarBinding) bindings[3],
            (WebView) bindings[4]);
        // Registering the includes as contained bindings ties them to this binding's rebind cycle.
        this.setContainedBinding((SearchInputBinding) this.searchInput);
        ((BottomAppBar) this.bottomAppBar).setTag(null);
        ((CoordinatorLayout) this.coordinatorLayout).setTag(null);
        this.setContainedBinding((BrowserProgressBarBinding) this.progressBar);
        // setRootTag stores this binding on the root view so it can later be retrieved from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so earlier field bits are dropped. 0x8 alone is
                // enough because executeBindings treats it the same as a new view model.
                dirtyFlags = 0x8L;
        }
        ((SearchInputBinding) searchInput).invalidateAll();
        ((BrowserProgressBarBinding) progressBar).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in either include also counts, so callers waiting on this binding also
        // wait on its children.
        if (((SearchInputBinding) searchInput).hasPendingBindings()) {
            return true;
        }
        if (((BrowserProgressBarBinding) progressBar).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted, and it is stored as the view model. Any other id
        // returns false, so the caller knows this layout lacks that variable.
        if (27 == variableId) {
            this.viewModel = (BrowserViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            // notifyPropertyChanged(27) tells observers of this binding that the view model
            // changed.
            notifyPropertyChanged(27);
            super.requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object: 0 sets 0x1, and 1 sets 0x2 through
        // onSearchInputChanged. In both cases only fieldId 0 counts. Returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onSearchInputChanged(fieldId);
        default:
            return false;
        }
    }

    public final boolean onSearchInputChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is pushed into both includes so their observations follow the same lifecycle.
        super.setLifecycleOwner(owner);
        ((SearchInputBinding) searchInput).setLifecycleOwner(owner);
        ((BrowserProgressBarBinding) progressBar).setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set while bindings run
            // triggers a fresh pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrowserViewModel viewModel = (BrowserViewModel) this.viewModel;
        // 0xc is 0x4|0x8. Example: setVariable sets 0x4, 0x4 & 0xc is nonzero, so both includes
        // get the model. A field-only change leaves 0x1, 0x1 & 0xc is 0, and the push is skipped.
        if ((dirtyFlags & 0xc) != 0) {
            ((SearchInputBinding) searchInput).setViewModel(viewModel);
            ((BrowserProgressBarBinding) progressBar).setViewModel(viewModel);
        }
        // The includes' pending bindings run now, inside this pass, whether or not the model was
        // pushed.
        executeBindingsOn((SearchInputBinding) searchInput);
        executeBindingsOn((BrowserProgressBarBinding) progressBar);
    }
}
