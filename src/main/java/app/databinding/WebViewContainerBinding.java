/*
 * Binds a layout made of a LinearLayout root around one web view. mapBindings fills two slots:
 * slot 1 goes to the base class, and slot 0 only has its tag cleared. A lone dirty bit marks
 * whether the empty binding pass is still pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class WebViewContainerBinding extends WebViewBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmerix.R.id.webView, 1);
    }

    public long mDirtyFlags = -1L;

    public WebViewContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WebViewContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.zalmerix.ui.downloadmanager.ui.customview.NestedWebView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding on the root return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view depends on a value, so the pass only clears the bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
