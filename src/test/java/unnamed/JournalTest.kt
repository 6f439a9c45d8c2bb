/*
 * Checks two journal paths against the API server inherited from WithApiServer. The first is the
 * JSON mapping of a JournalEntry. The second is PageLoader's habit check, which turns a page key
 * or a date into a call to the habit's checks route, or into a toast when the call fails.
 */
package unnamed

import com.melnotec.habits.HabitsApplication
import com.melnotec.habits.WithApiServer
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JournalTest : WithApiServer() {
  @Test
  fun entryJsonRoundTripAndReadRules() {
    val json = JournalEntryJsonKt.toJson("2026-12-01", 3, " ran ", listOf("a", " "), " sport ", " race ")
    // The round trip trims " ran " to "ran", keeps only "a" of the tags, and trims category and
    // event.
    assertEquals(JournalEntry("2026-12-01", 3, "ran", listOf("a"), "sport", "race"), JournalEntryJsonKt.fromJson(json))
    assertEquals(null, JournalEntryJsonKt.fromJson(JournalEntryJsonKt.toJson("d", null, "", listOf<String>(), "", "")).mood)
    // Absent date and text read as empty strings, absent tags as an empty list, and absent mood or
    // event or an explicit null category as null.
    assertEquals(JournalEntry("", null, "", listOf(), null, null), JournalEntryJsonKt.fromJson(JSONObject("""{"category":null}""")))
    assertEquals("5", JournalEntryJsonKt.fromJson(JSONObject("""{"event":5}""")).event)
    // Reading accepts a null category, but writing one fails with NullPointerException.
    assertThrows(NullPointerException::class.java) { JournalEntryJsonKt.toJson("d", 1, "", listOf<String>(), null, "") }
  }

  @Test
  fun habitCheckSendsDayAndFlagOrShowsError() {
    val app = RuntimeEnvironment.getApplication() as HabitsApplication
    var cleaned = 0
    // cleaned counts the bundle callback; the final assert expects 4, one for each load, whether
    // it succeeded or failed.
    val bundle = CacheBundle(app.journalLazy.value as HabitJournal) { cleaned++ }
    fun check(input: Any, variant: Int) = runBlocking {
      PageLoader(bundle, PageRequest("run"), input, true, app, variant.toByte()).load()
    }

    app.account.prefs.edit().putString("token", server.tokenFor("ann@example.com")).apply()
    check(PageKey("2026-12-01"), 0)
    check(LocalDate.of(2026, 12, 2), 1)
    val sent = server.calls.filter { it.path.startsWith("/api/app/v1/habits/run/checks/") }
    // Variant 0 sent done=true and variant 1 sent done=false. The day is the last path segment,
    // whether it came from a PageKey or from a LocalDate.
    assertEquals(listOf("2026-12-01" to true, "2026-12-02" to false), sent.map { it.path.substringAfterLast('/') to it.body.getBoolean("done") })

    app.account.clearSession()
    // With no token the server answers 401 with error signedOut, and that error text becomes the
    // toast.
    check(PageKey("2026-12-03"), 0)
    assertEquals("signedOut", ShadowToast.getTextOfLatestToast())
    // Port 1 on loopback refuses connections, and the loader reports this as offline. The address
    // is put back right after the load, so later calls reach the server again.
    System.setProperty("melnotec.api", "http://127.0.0.1:1")
    app.account.prefs.edit().putString("token", "t".repeat(20)).apply()
    check(PageKey("2026-12-03"), 0)
    System.setProperty("melnotec.api", server.base())
    assertEquals("offline", ShadowToast.getTextOfLatestToast())
    assertEquals(4, cleaned)
  }
}
