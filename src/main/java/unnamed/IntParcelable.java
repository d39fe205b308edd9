/*
 * A Parcelable wrapping a single int field, written between an object header that ParcelWriter
 * begins and finishes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends BaseParcelable {
   public static final Parcelable.Creator<IntParcelable> CREATOR = new IntCreator((byte)8);
   public final int value;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.value);
      // This call takes the position returned by beginObjectHeader, so the two calls must bracket
      // the field writes.
      ParcelWriter.finishObjectHeader(parcel, start);
   }

   public IntParcelable(int value) {
      this.value = value;
   }
}
