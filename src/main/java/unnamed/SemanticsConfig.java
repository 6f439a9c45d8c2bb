/*
 * A HashMap of semantics values where set discards the previous value that put returns.
 */
package unnamed;

import java.util.HashMap;

public final class SemanticsConfig extends HashMap<SemanticsKey, Object> {
   public final void set(SemanticsKey key, Object value) {
      this.put(key, value);
   }
}
