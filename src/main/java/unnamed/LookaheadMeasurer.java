/*
 * Measures its child, then recomputes drag anchors from the measured size and constraints and
 * pushes them into the shared AnchorDragState. needsLookahead ties lookahead passes to
 * clearPending.
 */
package unnamed;

public final class LookaheadMeasurer extends ModifierNodeBase implements MeasuringNode {
    public AnimationSpecValue animationSpec;
    public Callback2 anchorsCalculation;
    public boolean needsLookahead;
    public AnchorDragState dragState;

    @Override
    public final void clearPending() {
        this.needsLookahead = false;
    }

    @Override
    public final LayoutResult measure(MeasureContext measure, MeasurableNode measurable, long constraints) {
        PlacedItem placeable = measurable.measure(constraints);
        // Anchors are recomputed on every non-lookahead pass, and on a lookahead pass only while
        // no lookahead has been seen since clearPending reset the flag.
        if (!measure.isLookingAhead() || !this.needsLookahead) {
            // Width goes in the high 32 bits and height in the low 32, so 100x40 packs as (100 <<
            // 32) | 40.
            ValuePair pair = (ValuePair) this.anchorsCalculation.invoke(new PackedSize(((long) placeable.width << 32) | (placeable.height & 4294967295L)), new PackedConstraints(constraints));
            AnchorDragState dragState = this.dragState;
            AnchorSet anchors = (AnchorSet) pair.first;
            Object target = pair.second;
            if (!KotlinHelpers.areEqual(dragState.anchors(), anchors)) {
                dragState.anchorsState.setValue(anchors);
                TryLock lock = dragState.mutatorGuard.lock;
                // tryLock does not wait: when the guard is free, the state jumps straight to the
                // target's anchor position and records the target as current.
                boolean locked = lock.tryLock();
                if (locked) {
                    try {
                        DragScope dragScope = dragState.dragScope;
                        float position = dragState.anchors().positionOf(target);
                        // A NaN position means the new anchors have no position for the target, so
                        // no drag happens.
                        if (!Float.isNaN(position)) {
                            DragScope.dragTo(dragScope, position);
                            dragState.setDragTarget(null);
                        }
                        dragState.setCurrentValue(target);
                    } finally {
                        lock.unlock(null);
                    }
                }
                // When the guard is held, the target is only recorded with setDragTarget.
                if (!locked) {
                    dragState.setDragTarget(target);
                }
            }
        }
        // Once a lookahead pass is seen, the flag stays true until clearPending, so later
        // lookahead passes skip the anchor update.
        this.needsLookahead = measure.isLookingAhead() || this.needsLookahead;
        int width = placeable.width;
        int height = placeable.height;
        return measure.layout(width, height, EmptyMapHolder.INSTANCE, new MeasureLambda(measure, this, placeable, (byte) 7));
    }
}
