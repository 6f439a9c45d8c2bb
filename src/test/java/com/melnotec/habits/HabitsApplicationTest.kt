/*
 * Checks startup reporting against the stub API. The first start posts one install event, and a
 * repeated onCreate keeps that count at one. It also installs a crash handler that writes
 * crash.log and chains to the earlier handler, and starting an activity brings an open event.
 */
package com.melnotec.habits

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HabitsApplicationTest : WithApiServer() {
  private fun events(name: String) = server.calls.filter { it.path == "/api/app/v1/events" && it.body.optString("name") == name }

  @Test
  fun startReportsInstallOnceLogsCrashesAndSendsOpenEvents() {
    val app = RuntimeEnvironment.getApplication() as HabitsApplication
    // The install event is posted asynchronously, so the test waits up to 5 s before counting.
    server.await("POST", "/api/app/v1/events", 5000)
    assertEquals(1, events("install").size)

    // A second start finds the flag and reports nothing; its handler forwards to the previous one.
    var forwarded: Pair<Thread, Throwable>? = null
    // A recording handler is installed before onCreate, so the app's handler wraps it and the
    // forwarding can be observed.
    val original = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { t, e -> forwarded = t to e }
    app.onCreate()
    val crash = IllegalStateException("boom")
    Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
    Thread.setDefaultUncaughtExceptionHandler(original)
    assertSame(crash, forwarded!!.second)
    assertTrue(File(app.filesDir, "crash.log").readText().contains("IllegalStateException: boom"))

    Robolectric.buildActivity(MainActivity::class.java).setup()
    // Polls up to 100 times at 50 ms, about 5 s, because the open event arrives from a background
    // thread.
    for (i in 0 until 100) if (events("open").isEmpty()) Thread.sleep(50)
    assertTrue(events("open").isNotEmpty())
    assertEquals(1, events("install").size)
  }
}
