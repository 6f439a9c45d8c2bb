/*
 * Receives Firebase Cloud Messaging pushes, turns their string data into a PushEvent and, if
 * notifications are allowed and a title string exists for the event's kind, posts a notification
 * that reopens the app. onMessageReceived wraps the message extras and passes them to
 * handleMessage. handleMessage filters the payload, checks the kind and publishes the event on
 * PushEvents.stream. It then builds the notification from resource strings named after the kind,
 * resolved through getLocalizedString. onNewToken uploads a refreshed token on the service's own
 * coroutine scope, but only for a signed-in account.
 */
package com.melnotec.core.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.AppAccount;
import unnamed.ArrayBackedMap;
import unnamed.BackgroundContext;
import unnamed.CollectionSizes;
import unnamed.CoroutineRunner;
import unnamed.EmptyItems;
import unnamed.ExpandedTextStyle;
import unnamed.IntSpan;
import unnamed.IntSpanIterator;
import unnamed.JobScope;
import unnamed.KotlinHelpers;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PermissionChecks;
import unnamed.PushEvent;
import unnamed.PushEventFormat;
import unnamed.PushEvents;
import unnamed.PushMessage;
import unnamed.Ranges;
import unnamed.RequestFailure;
import unnamed.RootJob;
import unnamed.Scopes;
import unnamed.SimpleArrayBackedMap;
import unnamed.StringConcat;
import unnamed.StringHelpers;
import unnamed.SuspendBlock;

public final class PushService extends FirebaseMessagingService {
   /**
    * Created for each service instance from a new RootJob combined with BackgroundContext; token
    * uploads are launched on it.
    */
   public final JobScope scope;

   public PushService() {
      RootJob job = new RootJob(null);
      scope = Scopes.create(KotlinHelpers.combine(job, BackgroundContext.instance));
   }

   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) {
      handleMessage(new PushMessage(remoteMessage.toIntent().getExtras()));
   }

   // Parses an incoming push into an event, publishes it and shows a notification when allowed
   public final void handleMessage(PushMessage message) {
      SimpleArrayBackedMap data = message.data;
      // The filtered map is stored back in message.data, so it is built only once per message.
      if (data == null) {
         BaseBundle bundle = message.bundle;
         ArrayBackedMap collected = new ArrayBackedMap(0);
         for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
               String text = (String) value;
               if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                     && !key.equals("message_type") && !key.equals("collapse_key")) {
                  collected.put(key, text);
               }
            }
         }
         message.data = collected;
         data = collected;
      }
      String kind = (String) data.get("kind");
      Intent intent = null;
      String body = "";
      PushEvent event;
      if (kind != null) {
         PushEventFormat kindFormat = PushEvent.format;
         // kind must match kindPattern as a whole. A kind that does not match is treated like a
         // missing one, so nothing is published or shown.
         if (!kindFormat.kindPattern.matcher(kind).matches()) {
            kind = null;
         }
         if (kind != null) {
            String app = (String) data.get("app");
            if (app == null) {
               app = "";
            }
            Object parsed;
            try {
               String rawArgs;
               // A missing args entry parses as an empty array. Any failure while parsing or
               // reading entries lands in the catch below and yields an empty argument list, so
               // the event is still produced. For example, ["a","b","c","d"] gives [a, b, c].
               JSONArray array = new JSONArray((rawArgs = (String) data.get("args")) == null ? "[]" : rawArgs);
               // at most three arguments, each cut to 80 characters
               IntSpan indices = Ranges.until(0, Math.min(array.length(), 3));
               ArrayList parsedArgs = new ArrayList<>(CollectionSizes.sizeOf(indices));
               parsed = parsedArgs;
               IntSpanIterator iterator = indices.iterator();
               while (iterator.hasNext) {
                  String arg = array.getString(iterator.nextInt());
                  parsedArgs.add(StringHelpers.take(arg, 80));
               }
            } catch (Throwable e) {
               parsed = new RequestFailure(e);
            }
            List args = (List) (parsed instanceof RequestFailure ? EmptyItems.instance : parsed);
            String ref;
            // A missing app or ref falls back to an empty string, and ref is cut to 60 characters
            // before it becomes part of the tag and the launch extra.
            event = new PushEvent(app, kind, StringHelpers.take((ref = (String) data.get("ref")) == null ? "" : ref, 60), args);
         } else {
            event = null;
         }
      } else {
         event = null;
      }
      if (event != null) {
         String ref = event.ref;
         List args = event.args;
         String eventKind = event.kind;
         // The event is published before the permission and settings checks, so subscribers
         // receive it even when no notification is posted.
         PushEvents.stream.publish(event);
         // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices skip the
         // check.
         if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
               || PermissionChecks.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
               && new NotificationHelper(this).manager.areNotificationsEnabled()) {
            // Names are built from the kind, so kind sync looks up push_sync_title and
            // push_sync_body, each formatted with args. Without a title nothing is posted, and a
            // missing body leaves the text empty.
            String title = getLocalizedString("push_" + eventKind + "_title", args);
            if (title != null) {
               String localizedBody = getLocalizedString("push_" + eventKind + "_body", args);
               if (localizedBody != null) {
                  body = localizedBody;
               }
               // The tag kind:ref names the notification and, through its hash code, the
               // PendingIntent request code. A repeat of the same kind and ref therefore reuses
               // both, and FLAG_UPDATE_CURRENT refreshes the extras.
               String tag = StringConcat.concat(eventKind, ":", ref);
               Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
               if (launchIntent != null) {
                  launchIntent.putExtra("com.melnotec.push.REF", ref);
                  // NEW_TASK is required to start an activity from a service context. CLEAR_TOP
                  // removes activities stacked above an existing instance of the launch activity.
                  launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  intent = launchIntent;
               }
               NotificationBuilder builder = new NotificationBuilder(this, "updates");
               int icon = getApplicationInfo().icon;
               builder.notification.icon = icon;
               builder.title = NotificationBuilder.limitLength(title);
               builder.text = NotificationBuilder.limitLength(body);
               ExpandedTextStyle style = new ExpandedTextStyle();
               style.bigText = NotificationBuilder.limitLength(body);
               builder.setStyle(style);
               builder.priority = NotificationCompat.PRIORITY_HIGH;
               builder.setAutoCancel(true);
               // Without a launch intent the notification is still posted, but tapping it opens
               // nothing.
               if (intent != null) {
                  builder.contentIntent = PendingIntent.getActivity(this, tag.hashCode(), intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
               }
               try {
                  new NotificationHelper(this).notify(tag, builder.build());
               } catch (SecurityException e) {
                  // posting the notification is best effort
               }
            }
         }
      }
   }

   @Override
   public final void onNewToken(String token) {
      // For com.melnotec.habits the session is opened for habits.
      String packageName = getPackageName();
      // drops the 13-character package prefix
      String appId = packageName.startsWith("com.melnotec.") ? packageName.substring(13) : packageName;
      AppAccount account = new AppAccount(this, appId);
      // With no signed-in account the token is not uploaded.
      if (!account.isSignedIn()) {
         return;
      }
      SuspendBlock upload = new SuspendBlock(this, account, token, null, (byte) 16);
      CoroutineRunner.launch(scope, null, upload, 3);
   }

   /**
    * Resolves a string resource by name in this package and formats it with args. It returns null
    * for an unknown name (identifier 0) or a formatting failure, such as a placeholder with no
    * matching argument.
    */
   public final String getLocalizedString(String name, List args) {
      int identifier = getResources().getIdentifier(name, "string", getPackageName());
      if (identifier == 0) {
         return null;
      }
      Object result;
      try {
         result = getString(identifier, args.toArray(new String[0]));
      } catch (Throwable e) {
         result = new RequestFailure(e);
      }
      return result instanceof RequestFailure ? null : (String) result;
   }
}
