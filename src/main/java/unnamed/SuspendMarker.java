/*
 * Caches the coroutine intrinsics marker that signals a suspended call.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendMarker {
   public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
