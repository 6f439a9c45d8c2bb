/*
 * DrawCanvas over a platform Canvas, reachable through nativeCanvas.
 */
package unnamed

import android.graphics.Canvas

class AndroidCanvasWrapper(@JvmField val nativeCanvas: Canvas) : DrawCanvas
