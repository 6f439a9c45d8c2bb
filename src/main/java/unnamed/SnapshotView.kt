/*
 * A snapshot's id and write count, both fixed at construction.
 */
package unnamed

class SnapshotView(val id: Long, val writeCount: Int)
