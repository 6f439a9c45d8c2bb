/*
 * Holds the head of a record chain, which can be replaced through the public field.
 */
package unnamed;

public class SnapshotStateObject {
   public SnapshotRecord first;

   public SnapshotStateObject(SnapshotRecord first) {
      this.first = first;
   }

   public final SnapshotRecord firstRecord() {
      return this.first;
   }
}
