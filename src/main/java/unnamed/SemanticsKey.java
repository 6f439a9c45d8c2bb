/*
 * An empty key class, so equality and hashing fall back to identity.
 */
package unnamed;

public final class SemanticsKey {
}
