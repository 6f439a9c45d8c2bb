/*
 * Owns the notification permission request for one activity. The constructor registers a launcher
 * for the single-permission contract, and requestNotificationPermission later launches it for
 * POST_NOTIFICATIONS. The result callback is empty, so a grant or denial is not handled here.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Registers the notification permission request; must be made in onCreate.
 */
public final class ActivityBridge {
   public final ComponentActivity activity;
   public final ActivityResultLauncher<String> permissionLauncher;

   public ActivityBridge(ComponentActivity activity) {
      this.activity = activity;
      // The launcher has to exist before the activity is started, so it is created with the bridge
      // rather than at request time.
      this.permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
      });
   }

   // Asks only on API 33+ and only when not yet granted.
   public final void requestNotificationPermission() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && PermissionChecks.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
         // Because the callback is empty, the outcome only shows in later checks of
         // checkSelfPermission.
         this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      }
   }
}
