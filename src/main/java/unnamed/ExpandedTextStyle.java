/*
 * Mutable bigText holder that NotificationBuilder.setStyle turns into a BigTextStyle.
 */
package unnamed;

public final class ExpandedTextStyle {
   public CharSequence bigText;
}
