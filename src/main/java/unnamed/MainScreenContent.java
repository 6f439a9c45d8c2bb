/*
 * Composition content that renders MainScreen with the account of the activity's
 * HabitsApplication, fetched again on each invocation, and always passes 0 as MainScreen's changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.melnotec.habits.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2<Composer, Integer, Unit> {
   public final MainActivity activity;
   public final byte mode;

   public MainScreenContent(MainActivity activity, byte mode /* switch-id */) {
      this.activity = activity;
      this.mode = mode;
   }

   @Override
   public final Unit invoke(Composer composer, Integer changed) {
      MainScreenKt.MainScreen(this.activity.getHabitsApplication().getAccount(), composer, 0);
      return Unit.INSTANCE;
   }
}
