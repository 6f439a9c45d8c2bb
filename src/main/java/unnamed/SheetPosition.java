/*
 * The three sheet positions, which anchor sets map to offsets.
 */
package unnamed;

public enum SheetPosition {
   Hidden,
   Expanded,
   PartiallyExpanded
}
