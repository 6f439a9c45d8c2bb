/*
 * Placement step for mode 7 that puts the placeable at x 0 and y equal to the drag offset rounded
 * to whole pixels.
 */
package unnamed;

public final class MeasureLambda implements Thunk {
   public final LookaheadMeasurer node;
   public final PlacedItem placeable;
   public final byte mode;

   public MeasureLambda(MeasureContext measure, LookaheadMeasurer node, PlacedItem placeable, byte mode) {
      this.node = node;
      this.placeable = placeable;
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 7:
            // Math.round turns 12.6 into 13, and the NaN offset before any drag into 0.
            this.placeable.place(0, Math.round(this.node.dragState.dragScope.offset.getFloatValue()));
      }
      return UnitValue.INSTANCE;
   }
}
