/*
 * Measures under packed constraints and returns a PlacedItem.
 */
package unnamed;

public interface MeasurableNode {
   PlacedItem measure(long constraints);
}
