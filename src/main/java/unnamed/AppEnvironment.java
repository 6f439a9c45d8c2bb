package unnamed;

import android.os.Build;

/**
 * What the app sends with its reports: the device and its SDK level. The API base is ApiTransport.base.
 */
public final class AppEnvironment {
   public final String device = Build.MANUFACTURER + " " + Build.MODEL;
   public final int sdkLevel = Build.VERSION.SDK_INT;
}
