/*
 * Finds the SavedStateRegistryOwner set on the view or one of its ancestors, or returns null if
 * none is set.
 */
package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public abstract class StateFactory {
   public static SavedStateRegistryOwner findSavedStateOwner(View view) {
      return ViewTreeSavedStateRegistryOwner.get(view);
   }
}
