/*
 * Fills in the hint that the input method receives from the nearest enclosing TextInputLayout when
 * the editor supplies none of its own. findLayout walks up the parents until it meets one.
 */
package com.zalmerix.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A TextInputEditText that hands its TextInputLayout's hint to the input method, so keyboards in
 * full-screen (extract) mode still show what the field is for.
 */
public class FixHintTextInputEditText extends TextInputEditText {

    public FixHintTextInputEditText(Context context) {
        super(context);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // An own hint wins: the layout's hint is used only when the super call left hintText
        // empty. The connection is returned unchanged either way.
        if (TextUtils.isEmpty(outAttrs.hintText)) {
            TextInputLayout layout = findLayout();
            if (layout != null && layout.getHint() != null) {
                outAttrs.hintText = layout.getHint();
            }
        }
        return connection;
    }

    private TextInputLayout findLayout() {
        android.view.ViewParent parent = getParent();
        // The walk stops at the first parent that is not a View, such as the view root. It yields
        // null if no TextInputLayout was met, so a field outside any layout keeps no hint.
        while (parent instanceof android.view.View) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
