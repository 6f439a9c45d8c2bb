package unnamed

import org.json.JSONObject

data class Profile(val id: String, val name: String, val email: String)

// A profile without an id is no profile.
fun parseProfile(json: JSONObject): Profile? {
  val id = json.optString("id").takeIf { it.isNotEmpty() } ?: return null
  return Profile(id, json.optString("name"), json.optString("email"))
}
