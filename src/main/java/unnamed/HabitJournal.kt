package unnamed

import org.json.JSONObject

class HabitJournal(val account: AppAccount) {
  class CheckResult(val success: Boolean, val error: String?)

  // Marks the habit done or not done for the day (yyyy-MM-dd) on the server.
  suspend fun checkHabit(habit: String, day: String, done: Boolean): CheckResult {
    val response = account.authorizedRequest("PUT", "/api/app/v1/habits/$habit/checks/$day", JSONObject().put("done", done), null)
    if (response.status in 200..299) return CheckResult(true, null)
    val error = when (response.status) {
      0 -> "offline"
      401 -> "signedOut"
      else -> response.body?.jsonObject()?.optString("error")?.takeIf { it.isNotBlank() } ?: "failed"
    }
    return CheckResult(false, error)
  }
}
