/*
 * Drives MainActivity under Robolectric against the stub account API. It covers email sign-in with
 * a wrong password, the right password and an unreachable server, the busy indicator, and
 * sign-out. It also covers provider and signup connect flows through browser-style redirects, and
 * startup with stored tokens. A system property points the app at the API, and it is reset after
 * each test.
 */
package com.melnotec.habits

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppAccount

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithApiServer() {
  @get:Rule val rule = createEmptyComposeRule()

  private val app get() = RuntimeEnvironment.getApplication() as HabitsApplication
  private val account: AppAccount get() = app.account

  /**
   * Tests that point the API at an unreachable port rely on this to restore the stub's address for
   * the next test.
   */
  @After fun pointBack() {
    System.setProperty("melnotec.api", server.base())
  }

  private fun launch(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

  // Compose never idles while the progress indicator spins, so the frames and the main looper are driven here.
  private fun waitUntil(condition: () -> Boolean) {
    // Auto-advance is off, so each loop step moves exactly one frame; finally turns it back on
    // even when the wait fails.
    rule.mainClock.autoAdvance = false
    try {
      // 500 rounds with 10 ms sleeps bound the wait to roughly 5 s plus frame work.
      for (i in 0 until 500) {
        // Idling the main looper runs posted callbacks, such as network results, before the next
        // frame.
        shadowOf(Looper.getMainLooper()).idle()
        rule.mainClock.advanceTimeByFrame()
        if (condition()) return
        Thread.sleep(10)
      }
      fail("timed out")
    } finally {
      rule.mainClock.autoAdvance = true
    }
  }

  private fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

  private fun signInOnScreen(password: String) {
    rule.onNodeWithText("E-mail").performTextInput("ann@example.com")
    rule.onNodeWithText("Password").performTextInput(password)
    rule.onNodeWithText("Sign in").performClick()
  }

  // The connect page as a browser would submit it; answers the redirect link.
  private fun browse(url: Uri, email: String): Uri {
    // Swaps in the stub's host and port, and adds the credentials that a browser form would post.
    val page = url.buildUpon().encodedAuthority(Uri.parse(server.base()).encodedAuthority)
      .appendQueryParameter("email", email).appendQueryParameter("password", "secret").build()
    val connection = URL(page.toString()).openConnection() as HttpURLConnection
    // Redirects are not followed, so the 302 Location, which is the app's callback link, can be
    // returned.
    connection.instanceFollowRedirects = false
    assertEquals(302, connection.responseCode)
    return Uri.parse(connection.getHeaderField("Location"))
  }

  @Test
  fun signedOutScreenAndEmailSignIn() {
    // Turning server.apple off hides that provider's button; the flag is set back before signing
    // in.
    server.apple = false
    launch()
    waitFor("Continue with Google")
    listOf("E-mail", "Password", "Sign in", "Create account").forEach { rule.onNodeWithText(it).assertExists() }
    rule.onNodeWithText("Continue with Apple").assertDoesNotExist()
    server.apple = true

    signInOnScreen("wrong")
    waitFor("invalid")
    // Port 1 on loopback refuses connections, so the next sign-in shows the offline message.
    System.setProperty("melnotec.api", "http://127.0.0.1:1")
    rule.onNodeWithText("Sign in").performClick()
    waitFor("offline")
  }

  @Test
  fun rightPasswordShowsProfileBusyShowsProgressAndSignOutClears() {
    launch()
    signInOnScreen("secret")
    waitFor("Sign out")
    rule.onNodeWithText("Ann").assertExists()
    rule.onNodeWithText("ann@example.com").assertExists()

    // Manual frames plus sendApplyNotifications make the busy flag reach composition before a
    // single frame is drawn.
    rule.mainClock.autoAdvance = false
    account.setBusy(true)
    Snapshot.sendApplyNotifications()
    rule.mainClock.advanceTimeByFrame()
    rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
    account.setBusy(false)
    rule.mainClock.autoAdvance = true

    // Signing out clears the session also when the server can't be reached.
    System.setProperty("melnotec.api", "http://127.0.0.1:1")
    rule.onNodeWithText("Sign out").performClick()
    waitFor("Sign in")
    assertFalse(account.isSignedIn)
  }

  @Test
  fun providerButtonConnectsThroughNewIntent() {
    val controller = launch()
    waitFor("Continue with Google")
    rule.onNodeWithText("Continue with Google").performClick()
    // The provider button starts an activity whose data is the connect URL.
    val url = shadowOf(app).nextStartedActivity.data!!
    assertEquals("google", url.getQueryParameter("with"))
    listOf("app" to "habits", "redirect" to "com.melnotec.habits:/connected").forEach { (key, value) ->
      assertEquals(value, url.getQueryParameter(key))
    }
    val link = browse(url, "ann@example.com")
    controller.newIntent(Intent(Intent.ACTION_VIEW, link))
    waitFor("Sign out")
    // After the link is handled, the activity's intent data is cleared.
    assertNull(controller.get().intent.data)
    // Signing in through the link ends with a request for notification permission.
    assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])
  }

  @Test
  fun createAccountConnectsThroughLaunchIntentButNotWithWrongState() {
    launch()
    rule.onNodeWithText("Create account").performClick()
    var url = shadowOf(app).nextStartedActivity.data!!
    assertEquals("signup", url.getQueryParameter("mode"))
    val link = browse(url, "bob@example.com")
    // Keeps the real code but replaces state; the assertion below expects no sign-in from this
    // link.
    val forged = link.buildUpon().clearQuery()
      .appendQueryParameter("code", link.getQueryParameter("code")).appendQueryParameter("state", "forged").build()
    launch(Intent(Intent.ACTION_VIEW, forged))
    rule.waitForIdle()
    assertFalse(account.isSignedIn)

    // Starts a new connect flow directly, so the link that follows carries matching state.
    AppAccount.startConnect(account, null, true)
    url = shadowOf(app).nextStartedActivity.data!!
    launch(Intent(Intent.ACTION_VIEW, browse(url, "bob@example.com")))
    waitUntil { account.isSignedIn }
    assertEquals("bob@example.com", account.profile!!.email)
  }

  @Test
  fun startupRefreshesProfileAndServerSignOutOrRejectionDropsSession() {
    val token = server.tokenFor("ann@example.com")
    // Seeds a valid token and an outdated stored profile; startup has to show the current name.
    account.prefs.edit().putString("token", token).putString("profile", """{"id":"u1","name":"Old","email":"ann@example.com"}""").apply()
    launch()
    waitFor("Ann")

    // An unknown token makes startup drop the session.
    account.prefs.edit().putString("token", "unknown-token-of-20-chars").apply()
    launch()
    waitFor("Sign in")
    assertFalse(account.isSignedIn)

    account.prefs.edit().putString("token", "unknown-token-of-20-chars").apply()
    // A 401 from an authorized call also clears the stored token.
    assertEquals(401, runBlocking { account.authorizedRequest("GET", "/api/app/v1/me", null, null) }.status)
    assertNull(account.token)
  }
}
