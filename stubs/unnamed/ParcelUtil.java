// Stand-in for the Play services SDK's parcel helpers used by its binder stubs and proxies.
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {
    /** Read by the deprecated status call only for its class initialisation. */
    public static final int readMarker = 0;

    /** Reads a nullable parcelable written as 0, or 1 and its fields. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** A call must consume its whole parcel. */
    public static void checkNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
