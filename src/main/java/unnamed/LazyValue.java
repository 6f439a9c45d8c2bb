/*
 * Holds a Thunk's result, computed at most once under the object's lock.
 */
package unnamed;

public final class LazyValue {
   private Thunk initializer;
   private Object value;

   public LazyValue(Thunk initializer) {
      this.initializer = initializer;
   }

   // Computes the value on first access only.
   public final synchronized Object getValue() {
      if (this.initializer != null) {
         this.value = this.initializer.invoke();
         // If invoke throws, the initializer stays set and the next call runs it again.
         this.initializer = null;
      }
      return this.value;
   }
}
