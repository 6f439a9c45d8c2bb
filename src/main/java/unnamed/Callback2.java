/*
 * Two-argument function; CrashLogger implements it with thread and throwable.
 */
package unnamed;

public interface Callback2 {
   Object invoke(Object first, Object second);
}
