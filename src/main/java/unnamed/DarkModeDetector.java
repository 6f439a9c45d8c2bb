/*
 * Decides night mode from resources for SystemBarStyle.auto, with defaultDetector as a shared
 * instance.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class DarkModeDetector implements Function1<Resources, Boolean> {
   public static final DarkModeDetector defaultDetector = new DarkModeDetector();

   // Night mode as the resources' uiMode says.
   @Override
   public final Boolean invoke(Resources resources) {
      // Only the night bits count: UI_MODE_NIGHT_NO or UNDEFINED gives false, whatever the other
      // uiMode bits are.
      return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
   }
}
