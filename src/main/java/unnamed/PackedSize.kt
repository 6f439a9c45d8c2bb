/*
 * Wraps a size packed into one long in a plain field.
 */
package unnamed

class PackedSize(@JvmField val packed: Long)
