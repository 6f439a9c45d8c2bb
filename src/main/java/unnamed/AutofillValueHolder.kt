/*
 * Wraps one platform AutofillValue in a field for Java callers.
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillValueHolder(@JvmField val value: AutofillValue)
