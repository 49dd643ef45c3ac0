// Stand-in for com.github.chivorn:smartmaterialspinner's SmartMaterialSpinner (not served): a
// plain Spinner whose items are set from a list; each row shows the item's toString(). Only the
// members the app calls (setItem); selection and listeners are the Spinner's own.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SmartMaterialSpinner extends AppCompatSpinner {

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
}
