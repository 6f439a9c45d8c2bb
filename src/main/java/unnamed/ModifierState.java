/*
 * Node state holding an animation target and whether it has already animated.
 */
package unnamed;

public final class ModifierState extends NodeBase {
    public boolean hasAnimated;
    public AnimationTarget target;
}
