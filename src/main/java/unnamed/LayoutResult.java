/*
 * Empty result type returned by MeasureContext.layout and MeasuringNode.measure.
 */
package unnamed;

public interface LayoutResult {
}
