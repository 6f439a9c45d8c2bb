/*
 * Holds one push event's app, kind, ref and args as given at construction. The shared static
 * format object carries the pattern for kinds.
 */
package unnamed;

import java.util.List;

public final class PushEvent {
   public static final PushEventFormat format = new PushEventFormat();
   public final String app;
   public final String kind;
   public final String ref;
   public final List args;

   public PushEvent(String app, String kind, String ref, List args) {
      this.app = app;
      this.kind = kind;
      this.ref = ref;
      this.args = args;
   }
}
