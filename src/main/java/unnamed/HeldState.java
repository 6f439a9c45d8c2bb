/*
 * Member-less interface that implementers satisfy without defining anything.
 */
package unnamed;

public interface HeldState {
}
