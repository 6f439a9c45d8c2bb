/*
 * Holds a shared blank Canvas and unwraps a DrawCanvas to its Android Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasKt {
    public static final Canvas emptyCanvas = new Canvas();

    public static final Canvas asCanvas(DrawCanvas canvas) {
        return ((AndroidCanvasWrapper) canvas).nativeCanvas;
    }
}
