/*
 * Stores the onClick action; subclasses fill semantics through applySemantics.
 */
package unnamed;

public abstract class ClickableNodeBase {
   public final Thunk onClick;

   public ClickableNodeBase(InteractionOwner owner, InteractionSourceRef interactionSource, boolean first, boolean second, String label, RoleValue role, Thunk onClick) {
      this.onClick = onClick;
   }

   public abstract void applySemantics(SemanticsConfig config);
}
