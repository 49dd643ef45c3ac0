package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/**
 * Text binding of TextViews (as data binding's TextViewBindingAdapter does it): text is set only
 * when it differs, and edits are reported to a two-way binding's listener.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Calls listener after every change of the view's text. A listener set before on this view is
     * replaced.
     */
    public static void setTextWatcher(TextView view, InverseBindingListener listener) {
        Object old = view.getTag(com.zalmerix.R.id.text_binding_watcher);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        if (listener == null) {
            view.setTag(com.zalmerix.R.id.text_binding_watcher, null);
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        view.setTag(com.zalmerix.R.id.text_binding_watcher, watcher);
        view.addTextChangedListener(watcher);
    }
}
