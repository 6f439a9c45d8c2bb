/*
 * Wraps a block in a ComposableLambda under the given key, with tracked passed through to the
 * lambda instance. invoke forwards the composer and changed flags to that lambda and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2<Composer, Integer, Unit> {
   public final ComposableLambda lambda;

   public ComposableBlock(int key, boolean tracked, Object block) {
      this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
   }

   @Override
   public final Unit invoke(Composer composer, Integer changed) {
      this.lambda.invoke(composer, changed);
      return Unit.INSTANCE;
   }
}
