/*
 * Continuation of Object; BaseContinuation implements it and takes it as completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationRef extends Continuation<Object> {
}
