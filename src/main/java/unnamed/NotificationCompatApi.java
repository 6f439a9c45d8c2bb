/*
 * Static wrappers around Android 9 (API 28) platform calls: async Handler creation,
 * text-classification sessions, display cutout geometry, Icon accessors and notification action
 * semantics. Callers must be on API 28 or later before using them.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.List;

public abstract class NotificationCompatApi {
   public static Handler createAsyncHandler(Looper looper) {
      // The returned Handler posts asynchronous messages, which sync barriers in the looper's
      // queue do not hold back.
      return Handler.createAsync(looper);
   }

   public static TextClassifier createTextClassificationSession(Context context, ClassifierSource source) {
      // The session comes from the system TextClassificationManager, for a context built from this
      // package name and the widget type.
      TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
      int ordinal = source.ordinal();
      String widgetType;
      // Ordinal 0 maps to edittext and 1 to textview. Any other ordinal reports a missing branch.
      if (ordinal != 0) {
         if (ordinal != 1) {
            BranchErrors.noBranch();
            return null;
         }

         widgetType = "textview";
      } else {
         widgetType = "edittext";
      }

      String packageName = context.getPackageName();
      return manager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType)
            .build());
   }

   public static List getBoundingRects(DisplayCutout cutout) {
      return cutout.getBoundingRects();
   }

   public static int getResId(Object icon) {
      // Each Icon accessor casts its argument, so passing an object that is not an Icon throws
      // ClassCastException.
      return ((Icon) icon).getResId();
   }

   public static String getResPackage(Object icon) {
      return ((Icon) icon).getResPackage();
   }

   public static int getSafeInsetBottom(DisplayCutout cutout) {
      // Safe insets are pixel distances from each screen edge that content must stay inside to
      // avoid the cutout.
      return cutout.getSafeInsetBottom();
   }

   public static int getSafeInsetLeft(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getSafeInsetRight(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeInsetTop(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }

   public static int getType(Object icon) {
      return ((Icon) icon).getType();
   }

   public static Uri getUri(Object icon) {
      return ((Icon) icon).getUri();
   }

   public static void setSemanticAction(Notification.Action.Builder builder) {
      // The action carries no semantic meaning.
      builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
   }
}
