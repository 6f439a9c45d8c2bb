/*
 * Contract for a measurable layout node with tree links, a measure policy, and requests to
 * invalidate or relayout.
 */
package unnamed;

public interface LayoutOwner extends MeasurableNode {
    LayoutRoot getRoot();

    int getChildCount();

    LayoutMeasurePolicy getMeasurePolicy();

    LayoutOwner getParent();

    void detach();

    void invalidate();

    void requestLayout();

    void setOwner(LayoutHost host);
}
