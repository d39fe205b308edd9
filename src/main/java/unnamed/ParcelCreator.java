/*
 * Creates two parcelable types from one Parcelable.Creator class, with the kind byte choosing
 * which one. Kind 6 reads a TimestampParcelable from a single long, and any other kind reads a
 * SchemeInitData from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcel creator of one parcelable type, chosen by kind: 6 TimestampParcelable, 8 SchemeInitData. */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only 6 is tested. Every other value, 8 included, falls to the default branch, so both
        // methods must keep the same split.
        switch (kind) {
            case 6:
                return new TimestampParcelable(parcel.readLong());
            default:
                return new SchemeInitData(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new TimestampParcelable[size];
            default:
                return new SchemeInitData[size];
        }
    }
}
