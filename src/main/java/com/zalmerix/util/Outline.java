/*
 * A text view that draws its text twice on each onDraw, first as a 10-pixel stroke in the
 * selectable color, then filled in its own color on top, which gives outlined text.
 */
package com.zalmerix.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerix.R;

import androidx.core.content.ContextCompat;

public class Outline extends AppCompatTextView {

    public Outline(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Draw a stroked outline first, then the filled text on top of it
        final int txtColor = getTextColors().getDefaultColor();
        setTextColor(ContextCompat.getColor(getContext(), R.color.selectable));

        // A stroke is centered on the glyph edges, so about 5 of the 10 pixels show outside the
        // fill.
        getPaint().setStrokeWidth(10);
        getPaint().setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);

        setTextColor(txtColor);
        // Width and style go back to 0 and FILL so that later uses of the shared paint are not
        // stroked.
        getPaint().setStrokeWidth(0);
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }

}
