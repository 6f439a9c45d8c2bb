/*
 * Two colors stored as raw Long bits, for the handle and the background.
 */
package unnamed

class SelectionColors(@JvmField val handleColor: Long, @JvmField val backgroundColor: Long)
