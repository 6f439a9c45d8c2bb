package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcher extends CoroutineDispatcher {
   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      Dispatchers.getDefault().dispatch(context, block);
   }
}
