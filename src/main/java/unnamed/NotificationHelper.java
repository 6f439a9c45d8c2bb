/*
 * Posts notifications through NotificationManagerCompat on an "updates" channel with default
 * importance and a name from resources.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melnotec.habits.R;

public final class NotificationHelper {
   public final Context context;
   public final NotificationManagerCompat manager;

   public NotificationHelper(Context context) {
      this.context = context;
      this.manager = NotificationManagerCompat.from(context);
   }

   // Posts on the "updates" channel, creating it first.
   public final void notify(String tag, Notification notification) {
      // Creating a channel that already exists only updates it, so doing this before each post
      // keeps a single channel.
      this.manager.createNotificationChannel(new NotificationChannelCompat.Builder("updates", NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(this.context.getString(R.string.channel_updates)).build());
      // The id is always 0, so a later post with the same tag replaces the earlier one.
      this.manager.notify(tag, 0, notification);
   }
}
