/*
 * Robolectric tests for the Compose-style pieces in this package. They cover snapshot entries and
 * derived-state hashing, the lookahead measurer for anchored dragging, sheet and toggle semantics,
 * and alpha and transition values. They also cover offsets remembered per density, the theme, and
 * the canvas and rect helpers. The fields share one derived state, one plain state object and one
 * entry, and hash swaps a one-key table into that entry.
 */
package unnamed

import android.graphics.Canvas
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SemanticsActions.*
import unnamed.SemanticsKeys.*
import unnamed.SheetPosition.*

@RunWith(RobolectricTestRunner::class)
class ComposePiecesTest {
  val plain = SnapshotStateObject(SnapshotEntry(1))
  val derived = DerivedState(SnapshotEntry(1)) { 0 }
  val entry = SnapshotEntry(1)

  // Installs a table with a single key and int, then returns the hash computed for derived in
  // snapshot 1.
  fun hash(key: Any, level: Int): Int {
    entry.table = DependencyMap(arrayOf(key), intArrayOf(level))
    return entry.computeHash(derived, SnapshotView(1, 0))
  }

  @Test fun snapshotEntry() {
    val view = SnapshotView(2, 0)
    assertFalse(entry.isValid(derived, view))
    entry.value = "v"
    entry.cachedHash = hash(plain, 1)
    // Once it has a value and the hash of its table, the entry is valid for the view and records
    // snapshot id 2.
    assertEquals(listOf(true, 2L), listOf(entry.isValid(derived, view), entry.snapshotId))
    // After plain gains a record with id 2, the entry stays valid for view (2, 0) but not for (2,
    // 1), which differs only in write count.
    plain.first = SnapshotEntry(2).also { it.next = plain.first }
    assertEquals(listOf(true, false), listOf(entry.isValid(derived, view), entry.isValid(derived, SnapshotView(2, 1))))
    val copy = SnapshotEntry(3).also { it.assign(entry) }
    assertEquals(listOf(entry.table, "v", entry.cachedHash, 0L), listOf(copy.table, copy.value, copy.cachedHash, copy.snapshotId))
  }

  @Test fun computeHash() {
    var calls = ""
    val observers = DerivedStateObservers.current()
    observers.add(object : DerivedStateObserver {
      override fun start() { calls += "s" }
      override fun done() { calls += "d" }
    })
    // With no table the hash is 7 and no observer is called. A table holding plain at 2 also
    // hashes to 7 but calls start and then done, while plain at 1 gives a different hash.
    assertEquals(listOf(7, "", 7, "sd"), listOf(entry.computeHash(derived, SnapshotView(1, 0)), calls, hash(plain, 2), calls))
    assertNotEquals(7, hash(plain, 1))
    val dependency = DerivedState(SnapshotEntry(1)) { 42 }
    hash(dependency, 1)
    calls = ""
    // Even when the dependency's calculation throws, the observers get start and done, since calls
    // reads sd afterward.
    assertThrows(IllegalStateException::class.java) { hash(DerivedState(SnapshotEntry(1)) { error("") }, 1) }
    observers.size = 0
    // dependency keeps 42 as its first result from the earlier hash, so hashing evaluated that
    // derived dependency.
    assertEquals(listOf(42, "sd"), listOf(dependency.firstResult.value, calls))
  }

  @Test fun lookaheadMeasurer() {
    val state = AnchorDragState(Hidden)
    val pair = ValuePair()
    var lookahead = false
    val node = LookaheadMeasurer().apply { dragState = state; anchorsCalculation = Callback2 { _, _ -> pair } }
    val context = object : MeasureContext {
      override fun isLookingAhead() = lookahead
      override fun layout(width: Int, height: Int, lines: Map<*, *>?, placement: Thunk?) = null.also { assertEquals(3 to 4, width to height) }
    }
    fun measure(offset: Float, value: Any, target: Any, anchor: Float) {
      pair.first = AnchorSet(mapOf(Expanded to anchor))
      pair.second = target
      node.measure(context, { PlacedItem().apply { width = 3; height = 4 } }, 0)
      assertEquals(listOf(offset, value), listOf(state.dragScope.offset.floatValue, state.currentValue.value))
    }
    measure(1f, Expanded, Expanded, 1f)
    // A target missing from the anchors leaves the offset at 1 and the value at Expanded.
    measure(1f, Expanded, Hidden, 1f)
    // While the mutator lock is held, new anchors don't move the offset, and the target shows up
    // only in dragTarget.
    state.mutatorGuard.lock.tryLock()
    measure(1f, Expanded, Hidden, 5f)
    assertEquals(Hidden, state.dragTarget.value)
    state.mutatorGuard.lock.unlock(null)
    lookahead = true
    // During lookahead the value switches to Hidden with the offset left at 1. The Expanded target
    // that follows takes effect only after clearPending.
    measure(1f, Hidden, Hidden, 6f)
    measure(1f, Hidden, Expanded, 7f)
    node.clearPending()
    measure(7f, Expanded, Expanded, 7f)
  }

  @Test fun sheetSemantics() {
    val state = AnchorDragState(PartiallyExpanded)
    state.anchorsState.value = AnchorSet(mapOf(Expanded to 0f, PartiallyExpanded to 5f))
    var dismissed = false
    fun actions(enabled: Boolean, vararg run: SemanticsKey) = SemanticsConfig().also {
      SheetSemantics(enabled, SheetStateHolder(state), "", "", "", { dismissed = true }, JobScope(Dispatchers.Unconfined)).invoke(it)
      for (key in run) assertEquals(true, (it[key] as AccessibilityActionValue).action.invoke())
    }.keys
    // Disabled semantics add no keys. Enabled from partial, they offer dismiss and expand, and
    // running both calls the dismiss callback and leaves the sheet Expanded.
    assertEquals(listOf(setOf(), setOf(dismissAction, expandAction)), listOf(actions(false), actions(true, dismissAction, expandAction)))
    assertEquals(listOf(true, Expanded), listOf(dismissed, state.currentValue.value))
    // Once the sheet is expanded, half-expand replaces expand, and running it returns the sheet to
    // PartiallyExpanded.
    assertEquals(listOf(setOf(dismissAction, halfExpandAction), PartiallyExpanded), listOf(actions(true, halfExpandAction), state.currentValue.value))
    state.anchorsState.value = AnchorSet(mapOf(Expanded to 0f))
    state.setCurrentValue(Expanded)
    // Without a PartiallyExpanded anchor, an expanded sheet offers only dismiss.
    assertEquals(setOf(dismissAction), actions(true))
  }

  @Test fun toggleSemantics() {
    var clicks = 0
    val node = ToggleSemanticsNode(null, null, true, true, null, null) { ++clicks }
    val config = SemanticsConfig()
    // Each toggle state is written to config along with the toggle content data type, and the
    // autofill value is true only for On.
    for (toggle in ToggleState.values()) {
      node.toggleState = toggle
      node.applySemantics(config)
      assertEquals(listOf(toggle, ContentDataTypes.toggle, toggle == ToggleState.On),
        listOf(config[toggleState], config[contentDataType], (config[autofillValue] as AutofillValueHolder).value.toggleValue))
    }
    val click = config[onClick] as AccessibilityActionValue
    assertEquals(listOf(null, true, 1), listOf(click.label, click.action.invoke(), clicks))
  }

  @Test fun alphaAndDerivedValue() {
    var alpha = 0f
    // Two runs with a 0.5 alpha lambda sum to 1.5, so the forced and unforced cases add different
    // amounts.
    for (force in listOf(false, true)) AlphaApplier({ 0.5f }, force).invoke(LayerScope { alpha += it })
    assertEquals(1.5f, alpha)
    fun running(change: TransitionState.() -> Unit) = DerivedValue(TransitionState("a").apply(change), 0).invoke()
    // Mode 0 reports running once the target differs, a start time is set or seeking is on.
    // Untouched state is not running.
    assertEquals(listOf(false, true, true, true), listOf(running {}, running { targetStateHolder.value = "b" },
      running { startTimeHolder.longValue = 0 }, running { seekingHolder.value = true }))
    assertEquals("a", DerivedValue(TransitionState("a"), 1).invoke())
  }

  @Test fun offsetStateAndTheme() {
    val states = mutableListOf<OffsetState>()
    var theme: Any? = null
    val composition = Composition(object : AbstractApplier<Unit>(Unit) {
      override fun insertTopDown(i: Int, n: Unit) {}
      override fun insertBottomUp(i: Int, n: Unit) {}
      override fun remove(i: Int, n: Int) {}
      override fun move(i: Int, j: Int, n: Int) {}
      override fun onClear() {}
    }, Recomposer(Dispatchers.Unconfined))
    // Composing with densities 1, 1.1 and 2 gives offsets 4, 4 and 8. The first two share one
    // remembered state, and the change to 2 creates a new one.
    for (density in listOf(1f, 1.1f, 2f)) composition.setContent {
      CompositionLocalProvider(LocalDensity provides Density(density)) {
        states += SizeDefaultsKt.rememberOffsetState(ComposerHandle(currentComposer))
      }
      theme = ThemeConstantsKt.theme.local.current
    }
    assertEquals(listOf(4, 4, 8, true, false), states.map { it.offset.intValue } + listOf(states[0] === states[1], states[1] === states[2]))
    val accent = ThemeConstantsKt.accentColor
    val color = Color(0xFF4286F4)
    // The theme local holds accentColor. Its raw handle bits equal the test color, and its
    // background bits equal that color at alpha 0.4.
    assertEquals(listOf(accent, color, color.copy(alpha = 0.4f)), listOf(theme, Color(accent.handleColor.toULong()), Color(accent.backgroundColor.toULong())))
  }

  @Test fun canvasAndRect() {
    val canvas = Canvas()
    assertSame(canvas, CanvasKt.asCanvas(AndroidCanvasWrapper(canvas)))
    assertThrows(ClassCastException::class.java) { CanvasKt.asCanvas(object : DrawCanvas {}) }
    assertThrows(NullPointerException::class.java) { CanvasKt.asCanvas(null) }
    val rect = MutableRect().apply { right = 10f; bottom = 10f }
    // Intersecting (0,0,10,10) with (5,5,20,20) gives (5,5,10,10), and offsetting by (1,-2) then
    // gives (6,3,11,8).
    rect.intersect(5f, 5f, 20f, 20f)
    rect.offset(androidx.compose.ui.util.packFloats(1f, -2f))
    assertEquals(listOf("MutableRect(6.0, 3.0, 11.0, 8.0)", false, true), listOf(rect.toString(), rect.isEmpty, MutableRect().isEmpty))
    rect.right = Float.NaN
    assertTrue(rect.isEmpty)
  }
}
