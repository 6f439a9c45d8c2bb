/*
 * Empty interface, taken as the owner argument of ClickableNodeBase.
 */
package unnamed;

public interface InteractionOwner {
}
