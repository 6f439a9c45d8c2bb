/*
 * Creates a composition local with structural equality, so readers recompose only when a newly
 * provided value is not equals to the old one. defaultFactory supplies the value when none is
 * provided.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class CompositionLocalValue {
   public final ProvidableCompositionLocal local;
   public final byte mode;

   public CompositionLocalValue(Function0 defaultFactory, byte mode) {
      this.local = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory);
      this.mode = mode;
   }
}
