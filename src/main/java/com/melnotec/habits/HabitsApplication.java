/*
 * Application entry point that chains a crash logger with the previously installed default
 * uncaught-exception handler, registers a usage tracker for all activity lifecycles and sends an
 * install event on first start. The account and journal objects are created lazily, on first
 * access through their LazyValue holders.
 */
package com.melnotec.habits;

import android.app.Application;
import android.content.SharedPreferences;

import unnamed.AppAccount;
import unnamed.AppEnvironment;
import unnamed.AppLazyInit;
import unnamed.CrashLogger;
import unnamed.ForwardingExceptionHandler;
import unnamed.LazyValue;
import unnamed.UsageTracker;

public final class HabitsApplication extends Application {
   public static final int STABILITY;
   public final LazyValue accountLazy;
   public final LazyValue journalLazy;

   static {
      STABILITY = 0;
   }

   public HabitsApplication() {
      AppLazyInit accountInit = new AppLazyInit(this, (byte) 0);
      accountLazy = new LazyValue(accountInit);
      AppLazyInit journalInit = new AppLazyInit(this, (byte) 1);
      journalLazy = new LazyValue(journalInit);
   }

   public final AppAccount getAccount() {
      return (AppAccount) this.accountLazy.getValue();
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      CrashLogger crashLogger = new CrashLogger(this, new AppEnvironment(), (byte) 18);
      Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new ForwardingExceptionHandler(crashLogger, previousHandler));
      UsageTracker tracker = new UsageTracker(this, new AppEnvironment());
      this.registerActivityLifecycleCallbacks(tracker);
      SharedPreferences prefs = tracker.prefs;
      // reports the install once, on the first start
      if (!prefs.getBoolean("installed", false)) {
         // The flag is saved before the event is sent, so a send that fails is not repeated on a
         // later start.
         prefs.edit().putBoolean("installed", true).apply();
         tracker.send(tracker.createEvent("install", 0));
      }
   }
}
