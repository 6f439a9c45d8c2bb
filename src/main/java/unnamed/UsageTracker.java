/*
 * Builds JSON usage events holding name, value, device and SDK level, and posts each one to the
 * events endpoint on its own new thread. As activity lifecycle callbacks, only the start hook does
 * any work; every other hook has an empty body. Construction also opens a private preferences
 * file, kept in prefs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends usage events to the API: one "open" event each time an activity starts.
 */
public final class UsageTracker implements Application.ActivityLifecycleCallbacks {
   public final SharedPreferences prefs;
   public final AppEnvironment environment;

   public UsageTracker(Context context, AppEnvironment environment) {
      this.prefs = context.getSharedPreferences("melnotec_usage", Context.MODE_PRIVATE);
      this.environment = environment;
   }

   public final JSONObject createEvent(String name, int value) {
      try {
         return new JSONObject().put("name", name).put("value", value).put("device", this.environment.device)
               .put("sdk", this.environment.sdkLevel);
      } catch (JSONException e) {
         // JSONObject.put throws only for a null name or a non-finite number, so the exception is
         // rethrown unchecked rather than declared.
         throw new IllegalStateException(e);
      }
   }

   // Posts off the main thread; a failed send is dropped.
   public final void send(JSONObject event) {
      new Thread(() -> ApiTransport.request("POST", "/api/app/v1/events", event, null, null)).start();
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // Runs on every start, including a return from another activity or from the background, and
      // each time sends another event with value 0.
      this.send(this.createEvent("open", 0));
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }
}
