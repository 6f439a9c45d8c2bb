/*
 * NotificationCompat.Builder that keeps the title, text, priority, content intent and small icon
 * in plain fields and applies all five in build. Callers set the fields first; build copies them
 * onto the builder before building, so any value given through the builder's own setters for these
 * five is replaced.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {
   public final Notification notification = new Notification();
   public CharSequence title;
   public CharSequence text;
   public int priority;
   public PendingIntent contentIntent;

   public NotificationBuilder(Context context, String channelId) {
      super(context, channelId);
   }

   public static CharSequence limitLength(CharSequence text) {
      return limitCharSequenceLength(text);
   }

   public final void setStyle(ExpandedTextStyle style) {
      this.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
   }

   @Override
   public final Notification build() {
      this.setSmallIcon(this.notification.icon).setContentTitle(this.title).setContentText(this.text).setPriority(this.priority)
            .setContentIntent(this.contentIntent);
      return super.build();
   }
}
