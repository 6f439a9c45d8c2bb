/*
 * Finds the record in a chain that a snapshot may read. lock is a shared monitor object.
 */
package unnamed;

public abstract class SnapshotKernel {
   public static final Object lock = new Object();

   // the newest record the snapshot can see
   public static SnapshotRecord readable(SnapshotRecord record, SnapshotView snapshot) {
      SnapshotRecord result = null;
      for (; record != null; record = record.next) {
         // For record ids 3, 1 and 5 with snapshot id 4, record 3 is returned. If no id is at or
         // below 4, null is returned.
         if (record.recordId <= snapshot.getId() && (result == null || record.recordId > result.recordId)) {
            result = record;
         }
      }
      return result;
   }
}
