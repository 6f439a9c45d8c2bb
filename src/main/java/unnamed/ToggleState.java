/*
 * The three states a toggle reports: on, off or indeterminate.
 */
package unnamed;

public enum ToggleState {
   On,
   Off,
   Indeterminate
}
