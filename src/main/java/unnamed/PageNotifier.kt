/*
 * Shows a check result's error text in a short Toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast

object PageNotifier {
  fun notify(context: Context, result: HabitJournal.CheckResult) {
    Toast.makeText(context, result.error, Toast.LENGTH_SHORT).show()
  }
}
