/*
 * Two mutable untyped slots, both null until assigned.
 */
package unnamed;

public final class ValuePair {
   public Object first;
   public Object second;
}
