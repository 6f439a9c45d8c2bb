/*
 * Wraps constraints packed into one long in a plain field.
 */
package unnamed

class PackedConstraints(@JvmField val packed: Long)
