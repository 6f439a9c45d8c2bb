/*
 * Robolectric tests for the push service. Incoming messages should publish PushEvent objects on
 * the shared stream and post notifications, and new tokens should reach the stub API only after
 * sign-in. collecting subscribes on an unconfined dispatcher, so each emission is recorded
 * synchronously during the block, before the job is cancelled.
 */
package com.melnotec.core.push

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.melnotec.habits.HabitsApplication
import com.melnotec.habits.MainActivity
import com.melnotec.habits.WithApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PushEvent
import unnamed.PushEvents
import unnamed.PushMessage

@RunWith(RobolectricTestRunner::class)
class PushServiceTest : WithApiServer() {
  private val app get() = RuntimeEnvironment.getApplication() as HabitsApplication
  private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
  private fun service() = Robolectric.buildService(PushService::class.java).create().get()
  private fun bundle(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { (key, value) -> putString(key, value) } }

  // The events a listener collecting PushEvents.stream sees while block runs.
  private fun collecting(block: () -> Unit): List<PushEvent> {
    val seen = mutableListOf<PushEvent>()
    // Unconfined starts the collector at once on this thread, so it subscribes before the block
    // publishes. A shared flow without replay drops what tryEmit sends while nobody is collecting.
    val job = CoroutineScope(Dispatchers.Unconfined).launch { PushEvents.stream.events.collect { seen += it } }
    block()
    job.cancel()
    return seen
  }

  @Test
  fun messagePublishesEventAndPostsNotification() {
    shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
    // At 70 characters the ref is too long, and the assertions expect it cut to 60.
    val ref = "r".repeat(70)
    val seen = collecting {
      // The args array has four items, and the second is 90 characters long. The expected values
      // show it trimmed to 80 characters and to three items.
      service().onMessageReceived(RemoteMessage(bundle("kind" to "reply", "app" to "habits", "ref" to ref,
        "args" to """["Ann","${"x".repeat(90)}","c","d"]""", "from" to "123")))
    }
    val event = seen.single()
    assertEquals(listOf("habits", "reply", ref.take(60)), listOf(event.app, event.kind, event.ref))
    assertEquals(listOf("Ann", "x".repeat(80), "c"), event.args)

    // The notification tag is the kind, a colon and the truncated ref, with id 0.
    val notification = notifications.getNotification("reply:" + ref.take(60), 0)
    assertEquals("Updates", app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("updates").name)
    assertEquals("updates", notification.channelId)
    assertEquals("New reply from Ann", notification.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Ann: " + "x".repeat(80), notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
    // Tapping the notification opens MainActivity with the ref as an extra.
    val tap = shadowOf(notification.contentIntent).savedIntent
    assertEquals(MainActivity::class.java.name, tap.component!!.className)
    assertEquals(ref.take(60), tap.getStringExtra("com.melnotec.push.REF"))
  }

  @Test
  fun pushRules() {
    shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
    // The data map built from this bundle must hold exactly one entry. The reserved delivery keys
    // are therefore filtered out, and only kind remains.
    val message = PushMessage(bundle("kind" to "like", "google.sent_time" to "1", "gcm.n" to "1", "from" to "1",
      "message_type" to "m", "collapse_key" to "c"))
    val seen = collecting {
      service().handleMessage(message)
      // Uppercase letters and a hyphen don't fit the lowercase kind pattern, and the kinds
      // asserted below show no event for this message.
      service().handleMessage(PushMessage(bundle("kind" to "Bad-Kind")))
      // Args that are not JSON still publish an event, with an empty list, but no notification is
      // posted for ref 1.
      service().handleMessage(PushMessage(bundle("kind" to "reply", "ref" to "1", "args" to "not json")))
      service().handleMessage(PushMessage(bundle("kind" to "reply", "ref" to "2", "args" to """["Ann"]""")))
    }
    assertEquals(1, message.data.size())
    // No title string for "like", an unknown kind is dropped, bad args are no args.
    assertEquals(listOf("like", "reply", "reply"), seen.map { it.kind })
    assertEquals(emptyList<String>(), seen[1].args)
    assertNull(notifications.getNotification("reply:1", 0))
    // Exactly one notification exists: the reply for ref 2.
    assertEquals(1, notifications.size())
    assertEquals("", notifications.getNotification("reply:2", 0).extras.getCharSequence(Notification.EXTRA_TEXT).toString())

    // With the notification permission denied, the event still publishes, but the notification
    // count stays at one.
    shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
    assertEquals(1, collecting { service().handleMessage(PushMessage(bundle("kind" to "reply", "ref" to "3", "args" to """["A","B"]"""))) }.size)
    assertEquals(1, notifications.size())
  }

  @Test
  fun newTokenIsUploadedOnlyWhenSignedIn() {
    // Before sign-in, no upload may arrive within the 500 ms wait.
    service().onNewToken("token-signed-out")
    assertTrue(server.await("PUT", "/api/app/v1/push", 500).isEmpty())
    // Signs in against the stub first, so the next token is sent.
    runBlocking { app.account.signInWithEmail("ann@example.com", "secret") }
    service().onNewToken("token-1")
    val body = server.await("PUT", "/api/app/v1/push", 5000).single().body
    // The PUT body names the platform fcm and carries the new token.
    assertEquals("fcm" to "token-1", body.getString("platform") to body.getString("token"))
  }
}
