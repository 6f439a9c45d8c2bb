/*
 * Process-wide mutable flag, false until some code sets it.
 */
package unnamed;

public abstract class FutureConfig {
   public static boolean skipPresets;
}
