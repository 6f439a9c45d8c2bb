/*
 * Shows the main Compose screen and routes account redirect links into a coroutine. onCreate
 * attaches a sign-in callback to the account shared through HabitsApplication, checks the launch
 * intent, starts a startup task on the lifecycle scope, enables edge-to-edge drawing and installs
 * the content. onNewIntent runs the same redirect check for an activity that is already running.
 */
package com.melnotec.habits;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppAccount;
import unnamed.ActivityBridge;
import unnamed.BarStyle;
import unnamed.ComposableBlock;
import unnamed.ComposeHostView;
import unnamed.ComposeLayout;
import unnamed.ContextBlock;
import unnamed.CoroutineRunner;
import unnamed.DarkModeDetector;
import unnamed.EdgeToEdgeSetup;
import unnamed.HostActivity;
import unnamed.KotlinHelpers;
import unnamed.LifecycleViews;
import unnamed.MainScreenContent;
import unnamed.MainStartupTask;
import unnamed.OwnerScopes;
import unnamed.SignInCallback;
import unnamed.StateFactory;

public final class MainActivity extends HostActivity {
   public static final int STABILITY;
   public ActivityBridge bridge;

   static {
      STABILITY = 0;
   }

   public final HabitsApplication getHabitsApplication() {
      return (HabitsApplication) this.getApplication();
   }

   // Finishes the account connection when the app is opened through its redirect link
   public final void handleIntent(Intent intent) {
      Uri data;
      if (intent != null) {
         data = intent.getData();
      } else {
         data = null;
      }

      AppAccount account = this.getHabitsApplication().getAccount();
      String scheme;
      if (data != null) {
         scheme = data.getScheme();
      } else {
         scheme = null;
      }

      // Only a URI whose scheme equals the account's redirectPrefix and whose path is /connected
      // qualifies. Any other link is left in the intent.
      if (KotlinHelpers.areEqual(scheme, account.redirectPrefix) && KotlinHelpers.areEqual(data.getPath(), "/connected")) {
         // The stored intent loses its data, so later reads of getIntent() no longer see the
         // redirect. The URI goes to a coroutine on the lifecycle scope, which ends with the
         // activity.
         this.setIntent(new Intent(intent).setData(null));
         CoroutineRunner.launch(OwnerScopes.lifecycleScope(this), null, new ContextBlock(this, data, null, (byte) 13), 3);
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.bridge = new ActivityBridge(this);
      // The callback is attached before handleIntent, so it is in place when a redirect in the
      // launch intent is processed.
      this.getHabitsApplication().getAccount().signInCallback = new SignInCallback(this, null, (byte) 1);
      this.handleIntent(this.getIntent());
      CoroutineRunner.launch(OwnerScopes.lifecycleScope(this), null, new MainStartupTask(this, null), 3);
      DarkModeDetector detector = DarkModeDetector.defaultDetector;
      BarStyle statusBarStyle = new BarStyle(0, 0, 0, detector);
      int navigationLightScrim = EdgeToEdgeSetup.defaultLightScrim;
      int navigationDarkScrim = EdgeToEdgeSetup.defaultDarkScrim;
      EdgeToEdgeSetup.enable(this, statusBarStyle, new BarStyle(navigationLightScrim, navigationDarkScrim, 0, detector));
      MainScreenContent content = new MainScreenContent(this, (byte) 0);
      ComposableBlock composable = new ComposableBlock(840709626, true, content);
      // If the content view already holds a ComposeHostView, that view receives the new content
      // and the owner setup below is skipped.
      View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeHostView existing;
      if (childAt instanceof ComposeHostView) {
         existing = (ComposeHostView) childAt;
      } else {
         existing = null;
      }

      if (existing != null) {
         existing.setParentCompositionContext(null);
         existing.setContent(composable);
         return;
      }

      ComposeHostView view = new ComposeHostView(this);
      view.setParentCompositionContext(null);
      view.setContent(composable);
      View decorView = this.getWindow().getDecorView();
      // Each view-tree owner tag is set on the decor view only if none is found, and before
      // setContentView attaches the host view. This lets the composition find its lifecycle,
      // view-model store and saved-state registry.
      if (LifecycleViews.findLifecycleOwner(decorView) == null) {
         decorView.setTag(R.id.view_tree_lifecycle_owner, this);
      }

      if (OwnerScopes.findViewModelStoreOwner(decorView) == null) {
         decorView.setTag(R.id.view_tree_view_model_store_owner, this);
      }

      if (StateFactory.findSavedStateOwner(decorView) == null) {
         decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
      }

      this.setContentView(view, ComposeLayout.defaultLayoutParams);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.handleIntent(intent);
   }
}
