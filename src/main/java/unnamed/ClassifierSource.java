/*
 * Two source kinds: an EDIT_TEXT field or a TEXT_VIEW.
 */
package unnamed;

public enum ClassifierSource {
   EDIT_TEXT,
   TEXT_VIEW
}
