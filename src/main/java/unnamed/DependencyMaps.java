/*
 * Shared DependencyMap built from no keys, so its size is zero.
 */
package unnamed;

public abstract class DependencyMaps {
   public static final DependencyMap EMPTY = new DependencyMap(new Object[0], new int[0]);
}
