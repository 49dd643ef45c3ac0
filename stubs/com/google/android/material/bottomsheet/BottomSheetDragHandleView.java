// Stand-in for Material's BottomSheetDragHandleView (material 1.7+, newer than the served 1.4.0):
// the drag handle of a bottom sheet, with the fields its accessibility action reads: c the sheet's
// behaviour, e whether the handle acts on clicks, f whether a click last expanded the sheet. The
// behaviour answers shouldSkipHalfExpandedStateWhenDragging as newer Material does (false by default).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BottomSheetDragHandleView extends View {

    public Behavior<?> c;
    public boolean e;
    public boolean f;

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Behavior<V extends View> extends BottomSheetBehavior<V> {

        public boolean skipHalfExpandedWhenDragging;

        public boolean shouldSkipHalfExpandedStateWhenDragging() {
            return skipHalfExpandedWhenDragging;
        }
    }
}
