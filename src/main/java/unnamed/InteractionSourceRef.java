/*
 * Empty interface for ClickableNodeBase's interaction source argument.
 */
package unnamed;

public interface InteractionSourceRef {
}
