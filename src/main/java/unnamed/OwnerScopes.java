/*
 * lifecycleScope wraps the owner's lifecycle-bound context in a JobScope, so launched jobs end
 * when that lifecycle is destroyed. findViewModelStoreOwner looks through the view and its
 * ancestors, giving null if none is set.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class OwnerScopes {
   public static JobScope lifecycleScope(LifecycleOwner owner) {
      return new JobScope(LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext());
   }

   public static ViewModelStoreOwner findViewModelStoreOwner(View view) {
      return ViewTreeViewModelStoreOwner.get(view);
   }
}
