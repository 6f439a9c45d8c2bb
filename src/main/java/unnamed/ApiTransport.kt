package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

fun String.jsonObject(): JSONObject? = runCatching { JSONObject(this) }.getOrNull()

object ApiTransport {
  // The API base is a setting, so runs can point the app at another server.
  val base: String get() = System.getProperty("melnotec.api", "https://accounts.example")

  // Status 0 and a null body mean the server could not be reached.
  @JvmStatic
  fun request(method: String, path: String, body: JSONObject?, bearer: String?, headers: Map<String, String>? = null): ApiResponse {
    return try {
      val connection = URL(base + path).openConnection() as HttpURLConnection
      connection.requestMethod = method
      connection.setRequestProperty("Accept", "application/json")
      if (bearer != null) connection.setRequestProperty("Authorization", "Bearer $bearer")
      headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
      if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
      }
      val status = connection.responseCode
      val stream = if (status >= 400) connection.errorStream else connection.inputStream
      ApiResponse(status, stream?.bufferedReader()?.use { it.readText() })
    } catch (e: IOException) {
      ApiResponse(0, null)
    }
  }
}
