package unnamed;

/**
 * Adds sheet accessibility actions: dismiss whenever enabled, plus either expand or half-expand.
 * When disabled, no actions are set.
 */
public final class SheetSemantics implements UnaryFunction {
   public final boolean enabled;
   public final SheetStateHolder sheetState;
   public final String dismissLabel;
   public final String expandLabel;
   public final String halfExpandLabel;
   public final Action onDismiss;
   public final ScopeHandle scope;

   public SheetSemantics(boolean enabled, SheetStateHolder sheetState, String dismissLabel, String expandLabel, String halfExpandLabel, Action onDismiss, ScopeHandle scope) {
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
      DragAnchorState anchorState = state.anchorState;
      SemanticsBuilder semantics = (SemanticsBuilder) receiver;
      if (this.enabled) {
         CallbackAdapter dismissHandler = new CallbackAdapter(this.onDismiss, (byte) 1);
         PropertyRef[] properties = SemanticsKeys.properties;
         semantics.set(SheetActionKeys.dismissAction, new LabeledAction(this.dismissLabel, dismissHandler));
         SheetPosition current = (SheetPosition) anchorState.currentValue.getValue();
         ScopeHandle scope = this.scope;
         SheetPosition partial = SheetPosition.PartiallyExpanded;
         // a half-open sheet offers to expand, otherwise to go to half height if that anchor exists
         if (current == partial) {
            StateScopeAction expand = new StateScopeAction(state, scope, state, (byte) 9);
            semantics.set(SheetActionKeys.expandAction, new LabeledAction(this.expandLabel, expand));
         } else if (anchorState.anchors().positions.containsKey(partial)) {
            ScopeAction halfExpand = new ScopeAction(state, scope, (byte) 15);
            semantics.set(SheetActionKeys.halfExpandAction, new LabeledAction(this.halfExpandLabel, halfExpand));
         }
      }

      // Always returns the unit value; the effect is on the receiver only.
      return UnitValue.instance;
   }
}
