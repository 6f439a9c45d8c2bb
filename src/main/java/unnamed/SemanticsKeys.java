/*
 * Static keys for toggle state, content data type and autofill, each a distinct identity key.
 */
package unnamed;

public abstract class SemanticsKeys {
   public static final SemanticsKey toggleState = new SemanticsKey();
   public static final SemanticsKey contentDataType = new SemanticsKey();
   public static final SemanticsKey autofillValue = new SemanticsKey();
}
