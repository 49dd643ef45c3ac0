// Stand-in for Material's carousel MaskableFrameLayout (material 1.8+, newer than the served
// 1.4.0): a frame that draws its children inside a mask; here the mask is the whole frame, so the
// children draw as in any frame.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the frame's children on canvas (the masked drawing step).
     */
    public static void a(MaskableFrameLayout layout, Canvas canvas) {
        layout.dispatchDraw(canvas);
    }
}
