/*
 * Static action keys. SemanticsKey is empty, so maps tell these keys apart only by object
 * identity.
 */
package unnamed;

public abstract class SemanticsActions {
   public static final SemanticsKey onClick = new SemanticsKey();
   public static final SemanticsKey dismissAction = new SemanticsKey();
   public static final SemanticsKey expandAction = new SemanticsKey();
   public static final SemanticsKey halfExpandAction = new SemanticsKey();
}
