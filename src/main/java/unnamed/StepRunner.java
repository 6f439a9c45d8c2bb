/*
 * Runs one suspending step from one float value to another.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface StepRunner {
   Object runStep(HeldState state, HeldTarget target, float from, float to, Continuation continuation);
}
