/*
 * Pairs an optional label with the Thunk run as the action.
 */
package unnamed

class AccessibilityActionValue(@JvmField val label: String?, @JvmField val action: Thunk)
