/*
 * Interface without methods; implementing it adds no obligations.
 */
package unnamed;

public interface LayoutMeasurePolicy {
}
