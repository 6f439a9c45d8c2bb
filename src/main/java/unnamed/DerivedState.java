/*
 * Snapshot state object whose record holds a calculated value and a cached hash, both refreshed
 * only when the record is no longer valid for the snapshot.
 */
package unnamed;

public final class DerivedState extends SnapshotStateObject {
   public final SnapshotEntry firstResult;
   public final Thunk calculation;

   public DerivedState(SnapshotEntry firstResult, Thunk calculation) {
      super(firstResult);
      this.firstResult = firstResult;
      this.calculation = calculation;
   }

   // recomputed and rehashed when invalid
   public final SnapshotEntry currentRecord(SnapshotEntry record, SnapshotView snapshot, boolean forceDependencyReads, Thunk calculation) {
      if (!record.isValid(this, snapshot)) {
         // The calculation passed in is used here, not the calculation field.
         record.value = calculation.invoke();
         record.cachedHash = record.computeHash(this, snapshot);
      }
      return record;
   }
}
