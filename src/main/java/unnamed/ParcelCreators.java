/*
 * Builds ActivityResult objects and arrays from a Parcel, with the mode byte set at construction
 * choosing what to build. Only mode 0 is handled, and any other mode throws IllegalStateException
 * from both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreators implements Parcelable.Creator {
   public final byte mode;

   public ParcelCreators(byte mode /* switch-id */) {
      this.mode = mode;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.mode) {
         case 0:
            return new ActivityResult(parcel);
         default:
            throw new IllegalStateException();
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.mode) {
         case 0:
            return new ActivityResult[size];
         default:
            throw new IllegalStateException();
      }
   }
}
