package unnamed;

import android.os.Build;

/**
 * What the app sends with its reports: the device, its SDK level and the API base.
 */
public final class AppEnvironment {
   public final String device = Build.MANUFACTURER + " " + Build.MODEL;
   public final int sdkLevel = Build.VERSION.SDK_INT;
   public final String apiBase = ApiTransport.INSTANCE.getBase();
}
