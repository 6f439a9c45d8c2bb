/*
 * Keeps one app's sign-in session in private SharedPreferences and mirrors the stored profile and
 * a busy flag into Compose state for the UI. A session starts either by email and password or by a
 * PKCE handoff: startConnect saves a verifier and state and opens a Custom Tab, and
 * completeConnect must later receive the redirect URI to exchange the code. Both paths store a
 * token of at least 20 characters plus the raw profile JSON. Later calls read that token fresh
 * from preferences, and a 401 reply, a "signedOut" error or signOut clears both keys.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.mutableStateOf
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AppAccount(val context: Context, val appId: String) {

  // Notified after a successful sign-in; null when nothing is wired.
  @JvmField var signInCallback: SignInCallback? = null

  val prefs: SharedPreferences = context.getSharedPreferences("melnotec_account", Context.MODE_PRIVATE)

  // Mirrors the stored profile so the UI can observe sign-in state.
  val profileState = mutableStateOf<Profile?>(null)
  val profile: Profile? get() = profileState.value

  // Drives the in-flight spinner.
  val busyState = mutableStateOf(false)

  init {
    val raw = prefs.getString("profile", null)
    // A stored profile that fails to parse leaves the state null instead of throwing, so the
    // account starts signed out.
    if (raw != null) profileState.value = runCatching { parseProfile(JSONObject(raw)) }.getOrNull()
  }

  /**
   * Both keys must be present; the token is re-read from preferences on every access.
   */
  val isSignedIn: Boolean get() = profile != null && token != null

  val token: String? get() = prefs.getString("token", null)

  fun setBusy(busy: Boolean) {
    busyState.value = busy
  }

  // Authenticated call; a 401 answer drops the local session.
  suspend fun authorizedRequest(
    method: String,
    path: String,
    body: JSONObject?,
    headers: Map<String, String>?
  ): ApiResponse {
    // Without a token, no network call is made and a 401 is returned, but the session is not
    // cleared on this path.
    val bearer = token ?: return ApiResponse(401, null)
    val response = withContext(Dispatchers.IO) {
      ApiTransport.request(method, path, body, bearer, headers)
    }
    // Only a server 401 drops the token and profile here; other statuses are passed back
    // unchanged.
    if (response.status == 401) clearSession()
    return response
  }

  suspend fun fetchProviders(): Set<String> {
    val body = request(method = "GET", path = "/api/app/v1/auth/providers", body = null, bearer = null)
    // A missing or non-JSON body falls back to the last cached set, or to an empty set if none was
    // ever cached.
    if (body == null) return prefs.getStringSet("providers", null) ?: emptySet()
    // Only these two keys are read, and a missing key counts as false; for example
    // {"google":true,"apple":false} yields {"google"}.
    val providers = listOf("google", "apple").filter { body.optBoolean(it) }.toSet()
    prefs.edit().putStringSet("providers", providers).apply()
    return providers
  }

  suspend fun refreshProfile() {
    val bearer = token ?: return
    val body = request(method = "GET", path = "/api/app/v1/me", body = null, bearer = bearer) ?: return
    // Only this error clears the session; any other error leaves the stored profile as it is.
    if (body.optString("error") == "signedOut") {
      clearSession()
      return
    }
    val profileJSON = body.optJSONObject("profile") ?: return
    // Preferences and state are updated only after the profile parses, so a bad reply keeps the
    // previous profile.
    val decoded = parseProfile(profileJSON) ?: return
    prefs.edit().putString("profile", profileJSON.toString()).apply()
    profileState.value = decoded
  }

  suspend fun registerPushToken(fcmToken: String): Boolean {
    val bearer = token ?: return false
    val reqBody = JSONObject().put("platform", "fcm").put("token", fcmToken)
    val body = request(method = "PUT", path = "/api/app/v1/push", body = reqBody, bearer = bearer)
    // Any JSON body without an "error" key counts as success; no body counts as failure.
    return body != null && !body.has("error")
  }

  suspend fun signInWithEmail(email: String, password: String): String? {
    setBusy(true)
    return try {
      val body = JSONObject().put("app", appId).put("email", email.trim()).put("password", password)
        .put("device", "${Build.MANUFACTURER} ${Build.MODEL}".take(80))
      val (status, responseBody) = withContext(Dispatchers.IO) {
        val response = ApiTransport.request("POST", "/api/app/v1/auth/email", body, null)
        response.status to response.body?.jsonObject()
      }
      // optString gives "" for a missing key, so absent and short tokens both become null.
      val token = responseBody?.optString("token")?.takeIf { it.length >= 20 }
      val profileJSON = responseBody?.optJSONObject("profile")
      val profile = profileJSON?.let { parseProfile(it) }
      when {
        // A null result means success; status 0 is checked first and becomes "offline", and any
        // other failure returns the server's non-blank error or "invalid".
        status == 0 -> "offline"
        token != null && profileJSON != null && profile != null -> {
          prefs.edit().putString("token", token).putString("profile", profileJSON.toString()).apply()
          profileState.value = profile
          null
        }
        else -> responseBody?.optString("error")?.takeIf { it.isNotBlank() } ?: "invalid"
      }
    } finally {
      // The busy flag is reset even if the call throws; the callback runs afterwards, and only
      // when the result is null.
      setBusy(false)
    }.also { err -> if (err == null) signInCallback?.onSignedIn() }
  }

  suspend fun signOut() {
    // The server call is only attempted with a token and its reply is ignored, so the local
    // session is always cleared.
    token?.let { request(method = "POST", path = "/api/app/v1/auth/sign-out", body = null, bearer = it) }
    clearSession()
  }

  fun clearSession() {
    prefs.edit().remove("token").remove("profile").apply()
    profileState.value = null
  }

  // Completes the Custom Tabs OAuth handoff. Returns true on a fresh sign-in.
  suspend fun completeConnect(uri: Uri): Boolean {
    val code = uri.getQueryParameter("code") ?: return false
    val expectedState = prefs.getString("state", null)
    val verifier = prefs.getString("verifier", null)
    // The pair is removed before any check, so each startConnect allows at most one completion
    // attempt, even a failed or mismatched one.
    prefs.edit().remove("state").remove("verifier").apply() // single-use
    // A redirect whose state differs from the saved one, or that arrives with no pending
    // startConnect, is rejected without a network call.
    if (expectedState == null || verifier == null || uri.getQueryParameter("state") != expectedState) return false

    setBusy(true)
    val signedIn = try {
      val exchangeBody = JSONObject().put("app", appId).put("code", code).put("verifier", verifier)
        .put("device", "${Build.MANUFACTURER} ${Build.MODEL}".take(80))
      val body = request(method = "POST", path = "/api/app/v1/auth/connect", body = exchangeBody, bearer = null)
      val token = body?.optString("token")?.takeIf { it.length >= 20 }
      val profileJSON = body?.optJSONObject("profile")
      val decoded = profileJSON?.let { parseProfile(it) }
      if (token == null || profileJSON == null || decoded == null) {
        false
      } else {
        prefs.edit().putString("token", token).putString("profile", profileJSON.toString()).apply()
        profileState.value = decoded
        true
      }
    } finally {
      setBusy(false)
    }
    // The callback fires after the busy flag is cleared, and only on a fresh sign-in.
    if (signedIn) signInCallback?.onSignedIn()
    return signedIn
  }

  /**
   * Hyphens are dropped from appId, so "my-app" gives "com.melnotec.myapp" and the redirect
   * "com.melnotec.myapp:/connected".
   */
  @JvmField val redirectPrefix: String = "com.melnotec." + appId.replace("-", "")

  companion object {
    /** PKCE: stores a fresh verifier and state, then opens the connect page in a
     *  Custom Tab. `signUp` opens it in sign-up mode; a non-null `provider` is
     *  passed on as `with`. */
    fun startConnect(account: AppAccount, provider: String? = null, signUp: Boolean = false) {
      val verifierBytes = ByteArray(32)
      SecureRandom().nextBytes(verifierBytes)
      // 32 random bytes encode to a 43-character unpadded base64url verifier.
      val verifier = Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes)
      val challenge = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.UTF_8)))
      val stateBytes = ByteArray(32)
      SecureRandom().nextBytes(stateBytes)
      // The 43-character encoding is cut to 24 characters, and completeConnect compares against
      // this exact value.
      val state = Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes).take(24)
      account.prefs.edit().putString("verifier", verifier).putString("state", state).apply()

      val builder = Uri.parse(ApiTransport.base + "/app/connect").buildUpon()
        .appendQueryParameter("app", account.appId)
        .appendQueryParameter("challenge", challenge)
        .appendQueryParameter("state", state)
        .appendQueryParameter("redirect", "${account.redirectPrefix}:/connected")
      if (signUp) builder.appendQueryParameter("mode", "signup")
      if (provider != null) builder.appendQueryParameter("with", provider)
      val url = builder.build()
      val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
      // NEW_TASK lets the tab start from the account's context even when it is not an Activity.
      customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      customTabsIntent.launchUrl(account.context, url)
    }

    // Runs an API call on the IO dispatcher and returns its JSON body, if any.
    suspend fun request(
      method: String,
      path: String,
      body: JSONObject?,
      bearer: String?
    ): JSONObject? = withContext(Dispatchers.IO) {
      // The HTTP status is dropped, so error replies with a JSON body look the same as successes,
      // and callers check for an "error" key themselves.
      ApiTransport.request(method, path, body, bearer).body?.jsonObject()
    }
  }
}
