/*
 * Holds the single web view of a layout for an abstract binding, leaving the binding work to a
 * subclass; no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalmerix.ui.downloadmanager.ui.customview.NestedWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    public final NestedWebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, NestedWebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }

}
