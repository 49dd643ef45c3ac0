// Stand-in for com.github.chivorn:smartmaterialspinner's SmartMaterialSpinner (not served): a
// plain Spinner whose items are set from a list; each row shows the item's toString(). Only the
// members the app calls (setItem); selection is the Spinner's own. A listener set after the
// selection hears it soon after (the screens pick the first season, then listen, with the list
// still hidden), and hears each selection of the same list once.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SmartMaterialSpinner extends AppCompatSpinner {

    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the items; getItemAtPosition then answers the list's own objects.
     */
    public void setItem(List<?> items) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                items == null ? new ArrayList<Object>() : new ArrayList<Object>(items));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** The position the listener last heard, so the Spinner's own report of it is not repeated. */
    private int reported = INVALID_POSITION;

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        reported = INVALID_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        reported = INVALID_POSITION;
        final OnItemSelectedListener once = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != reported) {
                    reported = position;
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reported = INVALID_POSITION;
                listener.onNothingSelected(parent);
            }
        };
        super.setOnItemSelectedListener(once);
        // Reported after the caller's own work, as a layout pass would, even while the spinner is hidden.
        post(() -> {
            int position = getSelectedItemPosition();
            if (getOnItemSelectedListener() == once && reported == INVALID_POSITION && getAdapter() != null
                    && position != INVALID_POSITION) {
                once.onItemSelected(this, getSelectedView(), position, getAdapter().getItemId(position));
            }
        });
    }
}
