package unnamed;

import android.os.Bundle;

/**
 * A push as Firebase delivers it; data is built from the bundle on first use.
 */
public final class PushMessage {
   public final Bundle bundle;
   public SimpleArrayBackedMap data;

   public PushMessage(Bundle bundle) {
      this.bundle = bundle;
   }
}
