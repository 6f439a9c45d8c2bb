/*
 * Marker interface declaring no methods or constants.
 */
package unnamed;

public interface CommonContract {
}
