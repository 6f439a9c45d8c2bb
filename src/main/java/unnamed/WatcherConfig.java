/*
 * Wraps one value, of any type, that is fixed at construction.
 */
package unnamed;

public final class WatcherConfig {
   public final Object value;

   public WatcherConfig(Object value) {
      this.value = value;
   }
}
