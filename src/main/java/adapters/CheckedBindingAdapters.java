/*
 * A static forwarding helper for data binding of a CompoundButton's checked state; it keeps no
 * state.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Checked-state binding of CompoundButtons: hands on to data binding's
 * CompoundButtonBindingAdapter (a change goes to the listener given, then to the two-way
 * binding's listener).
 */
public final class CheckedBindingAdapters {

    /**
     * Private so the class is never instantiated.
     */
    private CheckedBindingAdapters() {
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                    InverseBindingListener attrChange) {
        // All three arguments are forwarded unchanged.
        CompoundButtonBindingAdapter.setListeners(view, listener, attrChange);
    }
}
