package unnamed;

public final class SemanticsLambda implements Thunk {
   public final ClickableNodeBase node;
   public final byte mode;

   public SemanticsLambda(ClickableNodeBase node, byte mode) {
      this.node = node;
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 1:
            this.node.onClick.invoke();
      }
      return true;
   }
}
