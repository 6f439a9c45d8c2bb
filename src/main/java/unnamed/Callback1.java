/*
 * One-argument function returning an untyped result, for Java callers.
 */
package unnamed;

public interface Callback1 {
   Object invoke(Object argument);
}
