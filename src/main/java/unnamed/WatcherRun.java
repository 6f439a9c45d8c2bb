/*
 * Holds a single value of any type, fixed when constructed.
 */
package unnamed;

public final class WatcherRun {
   public final Object value;

   public WatcherRun(Object value) {
      this.value = value;
   }
}
