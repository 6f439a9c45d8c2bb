/*
 * A coroutine job created as a child of the given parent job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class RootJob extends JobImpl {
   public RootJob(Job parent) {
      super(parent);
   }
}
