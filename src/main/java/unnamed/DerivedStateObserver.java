/*
 * Two no-argument callbacks: start and done.
 */
package unnamed;

public interface DerivedStateObserver {
   void start();

   void done();
}
