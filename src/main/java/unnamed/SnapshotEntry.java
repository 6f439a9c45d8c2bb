/*
 * Caches a derived state's value along with its dependency table and a hash of the dependencies'
 * records. isValid reuses the value when one is set and either the snapshot id and write count
 * match the last check or a fresh hash equals cachedHash. computeHash walks the table's metadata
 * words and mixes in each level-1 dependency's readable record. snapshotId, writeCount and table
 * are accessed under SnapshotKernel.lock.
 */
package unnamed;

public final class SnapshotEntry extends SnapshotRecord {

    /**
     * Marks that no value has been computed; isValid returns false while value holds it.
     */
    public static final Object unsetMarker = new Object();
    public long snapshotId;
    public int writeCount;
    public int cachedHash;
    public DependencyMap table;
    public Object value;

    public SnapshotEntry(long id) {
        super(id);
        this.table = DependencyMaps.EMPTY;
        this.value = unsetMarker;
    }

    @Override
    public final void assign(SnapshotRecord record) {
        SnapshotEntry other = (SnapshotEntry) record;
        // snapshotId and writeCount are not copied and keep this record's own values.
        this.table = other.table;
        this.value = other.value;
        this.cachedHash = other.cachedHash;
    }

    public final boolean isValid(final DerivedState state, final SnapshotView snapshot) {
        boolean changed;
        synchronized (SnapshotKernel.lock) {
            // An unchanged id and write count mean the previous check still holds, so hashing is
            // skipped.
            if (this.snapshotId == snapshot.getId() && this.writeCount == snapshot.getWriteCount()) {
                changed = false;
            } else {
                changed = true;
            }
        }
        // Short-circuit: the hash is computed only when a value exists and the snapshot changed.
        boolean valid = !(this.value == unsetMarker || (changed && this.cachedHash != computeHash(state, snapshot)));
        // Recording the snapshot only after a successful check lets the next call with the same
        // snapshot skip hashing.
        if (valid && changed) {
            synchronized (SnapshotKernel.lock) {
                this.snapshotId = snapshot.getId();
                this.writeCount = snapshot.getWriteCount();
            }
        }
        return valid;
    }

    public final int computeHash(final DerivedState state, final SnapshotView snapshot) {
        DependencyMap dependencies;
        synchronized (SnapshotKernel.lock) {
            dependencies = this.table;
        }
        if (dependencies.size != 0) {
            // Each current observer gets start before the walk and done in the finally block, even
            // if reading a record throws.
            ObserverVector observers = DerivedStateObservers.current();
            Object[] observerContent = observers.content;
            int observerCount = observers.size;
            for (int i = 0; i < observerCount; i++) {
                ((DerivedStateObserver) observerContent[i]).start();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] values = dependencies.values;
                long[] metadata = dependencies.metadata;
                int lastGroup = metadata.length - 2;
                int hash = 7;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip groups in which no slot is occupied
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Groups before lastGroup scan 8 slots and the final group scans 7;
                            // with lastGroup 2, groups 0 and 1 get 8 and group 2 gets 7.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte under 128 marks an occupied slot, whose index is
                                // group * 8 + slot, so group 1, slot 3 is 11.
                                if ((255 & word) < 128) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    int dependencyLevel = values[index];
                                    SnapshotStateObject stateObject = (SnapshotStateObject) key;
                                    // Only dependencies recorded at level 1 contribute to the
                                    // hash.
                                    if (dependencyLevel == 1) {
                                        SnapshotRecord record;
                                        if (stateObject instanceof DerivedState) {
                                            DerivedState derived = (DerivedState) stateObject;
                                            // A derived dependency is first resolved through
                                            // currentRecord for this snapshot, so its current
                                            // record is hashed.
                                            record = derived.currentRecord((SnapshotEntry) SnapshotKernel.readable(derived.firstResult, snapshot), snapshot, false, derived.calculation);
                                        } else {
                                            record = SnapshotKernel.readable(stateObject.firstRecord(), snapshot);
                                        }
                                        // Both the record's identity and its id feed the hash, so
                                        // a dependency moving to another record normally changes
                                        // it.
                                        hash = (((hash * 31) + System.identityHashCode(record)) * 31) + Long.hashCode(record.recordId);
                                    }
                                }
                                word >>= 8;
                            }
                            // A short final group ends the scan.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return hash;
            } finally {
                Object[] finishedContent = observers.content;
                int finishedCount = observers.size;
                for (int i = 0; i < finishedCount; i++) {
                    ((DerivedStateObserver) finishedContent[i]).done();
                }
            }
        }
        // With no dependencies the hash is the seed 7, with no observer calls.
        return 7;
    }
}
