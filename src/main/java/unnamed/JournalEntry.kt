/*
 * Data class of day, mood, note, stickers, category and event.
 */
package unnamed

data class JournalEntry(
  val day: String,
  val mood: Int?,
  val note: String,
  val stickers: List<String>,
  val category: String?,
  val event: String?
)
