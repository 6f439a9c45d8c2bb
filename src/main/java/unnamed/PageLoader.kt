/*
 * Runs one habit check on the bundle's journal, keyed by a PageKey or a date, notifies through
 * PageNotifier on failure, then runs the bundle's cleaner.
 */
package unnamed

import android.content.Context
import java.time.LocalDate

class PageLoader(
    private val store: CacheBundle,
    private val request: PageRequest,
    private val input: Any,
    private val force: Boolean,
    private val context: Context,
    private val variant: Byte
) {
    suspend fun load() {
        // Variant 0 expects a PageKey input, and any other value expects a LocalDate, so a
        // mismatched input fails the cast.
        val result = when (variant) {
            0.toByte() -> {
                val key = input as PageKey
                store.journal.checkHabit(request.page, key.value, force)
            }
            else -> {
                val date = (input as LocalDate).toString()
                // The date is passed as yyyy-MM-dd text, and the force flag is passed negated
                // here.
                store.journal.checkHabit(request.page, date, force.not())
            }
        }

        if (!result.success) {
            PageNotifier.notify(context, result)
        }

        store.cleaner.run()
    }
}
