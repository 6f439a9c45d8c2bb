package unnamed

data class AnchorSet(@JvmField val positions: Map<Any?, Float>) {
  // NaN when the value has no anchor
  fun positionOf(value: Any?) = positions[value] ?: Float.NaN
}
