/*
 * Holds a text field and the input layout around it, plus a view-model reference whose setter a
 * subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmerix.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import viewmodel.BrowserViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final FixHintTextInputEditText editText;
    /**
     * Nothing in this class assigns it, so it stays null until something sets it.
     */
    public BrowserViewModel mViewModel;
    public final TextInputLayout inputLayout;

    public SearchInputBinding(Object _bindingComponent, View _root,
            FixHintTextInputEditText editText,
            TextInputLayout inputLayout) {
        // Reserves two observed local-field slots for the subclass.
        super(_bindingComponent, _root, 2);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(BrowserViewModel viewModel);

}
