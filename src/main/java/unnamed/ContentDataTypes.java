/*
 * Holds the shared toggle ContentDataTypeValue instance.
 */
package unnamed;

public abstract class ContentDataTypes {
   public static final ContentDataTypeValue toggle = new ContentDataTypeValue();
}
