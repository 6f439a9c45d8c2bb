/*
 * Accessibility semantics callback for a bottom sheet. When enabled, it adds a dismiss action that
 * runs onDismiss, plus at most one resize action chosen from the sheet's current anchor position.
 * The resize actions are built around the shared state holder and the given coroutine scope.
 */
package unnamed;

public final class SheetSemantics implements Callback1 {
   public final boolean enabled;
   public final SheetStateHolder sheetState;
   public final String dismissLabel;
   public final String expandLabel;
   public final String halfExpandLabel;
   public final Thunk onDismiss;
   public final JobScope scope;

   public SheetSemantics(boolean enabled, SheetStateHolder sheetState, String dismissLabel, String expandLabel, String halfExpandLabel, Thunk onDismiss, JobScope scope) {
      this.enabled = enabled;
      this.sheetState = sheetState;
      this.dismissLabel = dismissLabel;
      this.expandLabel = expandLabel;
      this.halfExpandLabel = halfExpandLabel;
      this.onDismiss = onDismiss;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object receiver) {
      SheetStateHolder state = this.sheetState;
      AnchorDragState anchorState = state.anchorState;
      SemanticsConfig semantics = (SemanticsConfig) receiver;
      // When disabled, the receiver is left untouched.
      if (this.enabled) {
         CallbackAdapter dismissHandler = new CallbackAdapter(this.onDismiss, (byte) 1);
         semantics.set(SemanticsActions.dismissAction, new AccessibilityActionValue(this.dismissLabel, dismissHandler));
         // For example, an expanded sheet whose anchors include PartiallyExpanded gets dismiss and
         // half-expand, while one without that anchor gets dismiss only.
         SheetPosition current = (SheetPosition) anchorState.currentValue.getValue();
         JobScope scope = this.scope;
         SheetPosition partial = SheetPosition.PartiallyExpanded;
         // a half-open sheet offers to expand, otherwise to go to half height if that anchor exists
         if (current == partial) {
            StateScopeAction expand = new StateScopeAction(state, scope, state, (byte) 9);
            semantics.set(SemanticsActions.expandAction, new AccessibilityActionValue(this.expandLabel, expand));
         } else if (anchorState.anchors().positions.containsKey(partial)) {
            ScopeAction halfExpand = new ScopeAction(state, scope, (byte) 15);
            semantics.set(SemanticsActions.halfExpandAction, new AccessibilityActionValue(this.halfExpandLabel, halfExpand));
         }
      }

      // Returns the Unit instance; all the work is done on the receiver.
      return UnitValue.INSTANCE;
   }
}
