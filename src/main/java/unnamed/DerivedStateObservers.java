/*
 * Gives each thread its own ObserverVector, created on that thread's first current call.
 */
package unnamed;

public abstract class DerivedStateObservers {
   private static final ThreadLocal<ObserverVector> observers = ThreadLocal.withInitial(ObserverVector::new);

   public static ObserverVector current() {
      return observers.get();
   }
}
