// Stand-in for Material's CanvasCompat.CanvasOperation (material 1.8+, newer than the served
// 1.4.0): a drawing step run on a canvas.
package com.google.android.material.canvas;

import android.graphics.Canvas;

public interface CanvasOperation {
    void a(Canvas canvas);
}
