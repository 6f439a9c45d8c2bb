package unnamed;

// The failure of a call whose result is kept as a value.
public final class RequestFailure {
   public final Throwable exception;

   public RequestFailure(Throwable exception) {
      this.exception = exception;
   }
}
