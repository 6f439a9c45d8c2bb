/*
 * A callback with no arguments that returns an Object result.
 */
package unnamed;

public interface Thunk {
   Object invoke();
}
