/*
 * One id-stamped entry in a linked record chain; subclasses define assign.
 */
package unnamed;

public abstract class SnapshotRecord {
   public final long recordId;
   public SnapshotRecord next;

   public SnapshotRecord(long id) {
      this.recordId = id;
   }

   public abstract void assign(SnapshotRecord record);
}
