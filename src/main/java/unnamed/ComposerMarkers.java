/*
 * Compose's Composer.Empty sentinel, returned when no value is remembered yet.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposerMarkers {
   public static final Object EMPTY = Composer.Companion.getEmpty();
}
