/*
 * Measures a MeasurableNode in a MeasureContext, and also offers clearPending.
 */
package unnamed;

public interface MeasuringNode {
   void clearPending();

   LayoutResult measure(MeasureContext measure, MeasurableNode measurable, long constraints);
}
