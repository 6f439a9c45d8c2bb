/*
 * Thunk that runs the wrapped callback only for mode 1, and returns true whatever the mode.
 */
package unnamed;

public final class CallbackAdapter implements Thunk {
   public final Thunk callback;
   public final byte mode;

   public CallbackAdapter(Thunk callback, byte mode) {
      this.callback = callback;
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 1:
            this.callback.invoke();
      }
      return true;
   }
}
