/*
 * Finds the LifecycleOwner set on the view or its nearest ancestor, or null if there is none.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public abstract class LifecycleViews {
   public static LifecycleOwner findLifecycleOwner(View view) {
      return ViewTreeLifecycleOwner.get(view);
   }
}
