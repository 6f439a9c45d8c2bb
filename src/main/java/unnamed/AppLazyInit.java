/*
 * Thunk for lazy app setup. Mode 0 builds an AppAccount with "habits", and any other mode builds a
 * HabitJournal on the app's account, for example mode 1.
 */
package unnamed;

import com.melnotec.habits.HabitsApplication;

public final class AppLazyInit implements Thunk {
   public final HabitsApplication app;
   public final byte mode;

   public AppLazyInit(HabitsApplication app, byte mode /* switch-id */) {
      this.app = app;
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return new AppAccount(this.app, "habits");
         default:
            return new HabitJournal(this.app.getAccount());
      }
   }
}
