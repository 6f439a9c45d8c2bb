/*
 * Uncaught-exception handler that writes the crash through CrashLogger, then hands the same thread
 * and throwable to the handler it replaced, if there is one.
 */
package unnamed;

public final class ForwardingExceptionHandler implements Thread.UncaughtExceptionHandler {
   public final CrashLogger logger;
   public final Thread.UncaughtExceptionHandler previous;

   public ForwardingExceptionHandler(CrashLogger logger, Thread.UncaughtExceptionHandler previous) {
      this.logger = logger;
      this.previous = previous;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      // Logging comes first because the previous handler may end the process.
      this.logger.invoke(thread, throwable);
      if (this.previous != null) {
         this.previous.uncaughtException(thread, throwable);
      }
   }
}
