/*
 * Declares nothing; any class can implement it freely.
 */
package unnamed;

public interface LayoutHost {
}
