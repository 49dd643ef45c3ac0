/*
 * Static helpers that pass a TextView's text binding straight on to the data-binding library's
 * TextViewBindingAdapter; no state is kept.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding of TextViews: hands on to data binding's TextViewBindingAdapter (text set only
 * when it differs, edits reported to a two-way binding's listener).
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** Calls listener after every change of the view's text, in place of the one set before. */
    public static void setTextWatcher(TextView view, InverseBindingListener listener) {
        // The three nulls leave out the before, on and after text-change callbacks, so only the
        // two-way binding listener hears of edits.
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }
}
