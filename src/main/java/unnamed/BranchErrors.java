/*
 * Throws NoWhenBranchMatchedException when a when expression matches no branch.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class BranchErrors {
   public static void noBranch() {
      throw new NoWhenBranchMatchedException();
   }
}
