/*
 * Exercises small runtime classes one at a time under Robolectric. Each test builds its objects
 * directly and checks them through public fields, toString, or the Android objects they change.
 * Continuation classes are driven by hand with resumeWith and a reflective proxy rather than
 * inside a coroutine. No state is shared between tests.
 */
package unnamed

import android.app.Notification
import android.content.*
import android.graphics.*
import android.graphics.drawable.Icon
import android.os.*
import android.view.DisplayCutout
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NotificationCompatApi as N

@OptIn(InternalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RuntimePiecesTest {
  @Test fun activityResultParcelsAndPrints() {
    // Both a null and a present Intent must survive the write, the rewind and the CREATOR read.
    for (data in listOf(null, Intent("go"))) {
      val p = Parcel.obtain()
      ActivityResult(-1, data).writeToParcel(p, 0)
      // Reading would start where writing ended unless the position is rewound to 0.
      p.setDataPosition(0)
      val back = ActivityResult.CREATOR.createFromParcel(p)
      assertEquals(listOf(-1, data?.action), listOf(back.resultCode, back.data?.action))
    }
    // -1 and 0 print as their Activity constant names, and any other code prints as its number.
    for ((code, name) in listOf(-1 to "RESULT_OK", 0 to "RESULT_CANCELED", 1 to "1"))
      assertTrue(ActivityResult(code, null).toString().contains("resultCode=$name,"))
  }

  @Test fun dependencyEqualityAndNames() {
    fun dep(t: Int, i: Int, c: Class<*> = String::class.java) = Dependency(t, i, c)
    val d = Dependency.of(String::class.java)
    assertTrue(d.toString().endsWith("type=required, injection=direct}"))
    // Dependency.of equals a type of 1 with injection 0, which prints as required and direct.
    // Equal objects also give equal hashes.
    assertEquals(listOf(d, d.hashCode()), listOf(dep(1, 0), dep(1, 0).hashCode()))
    for (o in listOf(dep(1, 0, Int::class.java), dep(0, 0), dep(1, 1))) assertNotEquals(d, o)
    assertNotEquals(dep(1, 1), dep(1, 2))
    // Injection 1 prints as provider and 2 as deferred, while 3 is rejected with an AssertionError
    // as soon as it is printed.
    assertTrue(dep(1, 1).toString().endsWith("provider}") && dep(1, 2).toString().endsWith("deferred}"))
    assertEquals("Unsupported injection: 3", assertThrows(AssertionError::class.java) { dep(1, 3).toString() }.message)
  }

  @Test fun notificationCompatApi() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    for (s in ClassifierSource.entries) assertNotNull(N.createTextClassificationSession(context, s))
    val m = Message.obtain()
    // Sending through the handler from createAsyncHandler marks the message asynchronous.
    N.createAsyncHandler(Looper.getMainLooper()).sendMessage(m)
    assertTrue(m.isAsynchronous)
    val icon = Icon.createWithResource("pkg", 5)
    assertEquals(listOf(5, "pkg", Icon.TYPE_RESOURCE), listOf(N.getResId(icon), N.getResPackage(icon), N.getType(icon)))
    assertEquals("content://x", N.getUri(Icon.createWithContentUri("content://x")).toString())
    // The cutout has safe insets 1, 2, 3, 4 and one bounding rect 0,0,9,2 along the top.
    val cut = DisplayCutout(Insets.of(1, 2, 3, 4), null, Rect(0, 0, 9, 2), null, null)
    assertEquals(listOf(1, 2, 3, 4), listOf(N.getSafeInsetLeft(cut), N.getSafeInsetTop(cut), N.getSafeInsetRight(cut), N.getSafeInsetBottom(cut)))
    assertEquals(listOf(Rect(0, 0, 9, 2)), N.getBoundingRects(cut))
    val b = Notification.Action.Builder(null, "t", null).setSemanticAction(5)
    // Called without a value, setSemanticAction leaves the builder at 0, replacing the 5 set
    // above.
    N.setSemanticAction(b)
    assertEquals(0, b.build().semanticAction)
  }

  @Test fun outcomePresetsAndAbort() {
    assertEquals(listOf(false, true, null), listOf(Outcome.withoutFlag.flag, Outcome.withFlag.flag, Outcome.withoutFlag.error ?: Outcome.withFlag.error))
    val sink = object : FlowSink {}
    val e = FlowAbortException(sink)
    // The cast to Any makes the is-check run at run time rather than being settled from the static
    // type.
    assertTrue((e as Any) is CancellationException)
    // The exception keeps its owner and a fixed message and carries an empty stack trace.
    assertEquals(listOf("Flow was aborted, no more elements needed", sink, 0), listOf(e.message, e.owner, e.stackTrace.size))
  }

  @Test fun continuationsAndTimeout() {
    val held = SuspendedResultContinuation(object : ContinuationRef {
      override val context = EmptyCoroutineContext
      override fun resumeWith(result: Result<Any?>) {}
    })
    // After resumeWith the result is kept and the label's sign bit is set, so 1 becomes 1 or
    // Int.MIN_VALUE, which is -2147483647.
    held.label = 1
    held.resumeWith(Result.success("r"))
    assertEquals(listOf("r", 1 or Int.MIN_VALUE), listOf(held.result, held.label))
    var seen: Any? = null
    // The proxy answers any StepRunner call by keeping its fifth argument and returning
    // COROUTINE_SUSPENDED. The assertion below shows that StepContinuation passes itself there,
    // stores 7 and leaves the label at Int.MIN_VALUE.
    val runner = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StepRunner::class.java)) { _, _, a -> seen = a[4]; COROUTINE_SUSPENDED }
    val step = StepContinuation(runner as StepRunner, held)
    step.resumeWith(Result.success(7))
    assertEquals(listOf(step, 7, Int.MIN_VALUE), listOf(seen, step.result, step.label))
    val timeout = TimeoutCoroutine(5000, held)
    assertTrue(timeout.toString().contains("TimeoutCoroutine(timeMillis=5000){"))
    // Running the timeout cancels it with a TimeoutFailure that names the 5000 ms and the
    // coroutine.
    timeout.run()
    val e = timeout.getCancellationException() as TimeoutFailure
    assertEquals(listOf("Timed out waiting for 5000 ms", timeout), listOf(e.message, e.coroutine))
  }

  @Test fun watcherAndStarter() = runBlocking {
    val seen = mutableListOf<Pair<TimeSource, WatcherRun>>()
    val source = TimeSource()
    val watcher = TimeoutWatcher({ p, q -> seen += p to q }, source, WatcherConfig("c"))
    watcher.run(); watcher.run()
    // Each run passes the same source and a new WatcherRun that carries the config value c.
    assertTrue(seen.all { it.first === source && it.second.value == "c" } && seen[0].second !== seen[1].second)
    val got = mutableListOf<SharingCommand>()
    // A count of 1 makes the starter emit START at once.
    SharingStarter(SharingStarted.WhileSubscribed())(FlowCollector { got += it }, 1)
    assertEquals(listOf(SharingCommand.START), got)
    got.clear()
    // A count of 0 gives STOP. The call runs in a launched job that is cancelled after one yield,
    // so the test never waits for it to end.
    val job = launch { SharingStarter(SharingStarted.WhileSubscribed())(FlowCollector { got += it }, 0) }
    yield()
    job.cancelAndJoin()
    assertEquals(listOf(SharingCommand.STOP), got)
  }
}
