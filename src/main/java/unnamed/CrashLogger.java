package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public final class CrashLogger implements Callback2 {
   public final Context context;
   public final AppEnvironment environment;
   public final byte mode;

   public CrashLogger(Context context, AppEnvironment environment, byte mode /* switch-id */) {
      this.context = context;
      this.environment = environment;
      this.mode = mode;
   }

   // Appends a crash report for the thread and throwable to crash.log in the app's files folder.
   @Override
   public final Object invoke(Object thread, Object throwable) {
      switch (this.mode) {
         case 18:
            try (FileWriter writer = new FileWriter(new File(this.context.getFilesDir(), "crash.log"), true)) {
               writer.write(new Date() + " thread=" + ((Thread) thread).getName() + " device=" + this.environment.device
                     + " sdk=" + this.environment.sdkLevel + "\n" + Log.getStackTraceString((Throwable) throwable) + "\n");
            } catch (IOException e) {
               // a report that cannot be written is lost
            }
      }
      return UnitValue.INSTANCE;
   }
}
