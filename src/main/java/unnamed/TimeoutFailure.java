/*
 * A CancellationException that carries a Job. The field is transient, so serializing the exception
 * leaves the job out.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class TimeoutFailure extends CancellationException {
   public final transient Job coroutine;

   public TimeoutFailure(String message, Job coroutine) {
      super(message);
      this.coroutine = coroutine;
   }
}
