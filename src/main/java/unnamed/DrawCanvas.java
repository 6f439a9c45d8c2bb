/*
 * Marker interface with no methods; AndroidCanvasWrapper implements it.
 */
package unnamed;

public interface DrawCanvas {
}
