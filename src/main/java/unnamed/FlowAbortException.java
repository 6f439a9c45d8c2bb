package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Extends CancellationException, so code that catches cancellation also catches this; owner is not
 * serialized.
 */
public final class FlowAbortException extends CancellationException {
   public final transient Object owner;

   public FlowAbortException(FlowSink owner) {
      super("Flow was aborted, no more elements needed");
      this.owner = owner;
   }

   // thrown for control flow only, so no stack trace is captured
   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
