/*
 * Helpers for remote calls that write values to a Parcel and read them back. A nullable Parcelable
 * goes out as an int marker followed by its body, and readTyped reads that same layout. Interfaces
 * travel as their binder. enforceNoDataAvail is meant to run after every argument has been read,
 * to catch a layout mismatch between the two sides.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads and writes the values of remote calls. */
public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    /** A typed object: 0 for null, else 1 then the object. */
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        // Reads the marker written by writeParcelable. A 0 returns null without calling the
        // creator; any other value hands the rest of the parcel to the creator.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Throws when the call left data unread: the two sides disagree on the layout. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int avail = parcel.dataAvail();
        // dataAvail counts the bytes left after the read position; for example, 4 means one int
        // was left unread.
        if (avail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + avail);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, so no marker int is needed.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** A Parcelable is written typed, anything else as the binder of its interface. */
    public static void writeObject(Parcel parcel, Object value) {
        // A null value is not an instance of Parcelable, so it goes the interface route and is
        // written as a null binder, not as the 0 marker. Any non-null value that is neither a
        // Parcelable nor an IInterface makes the cast throw ClassCastException.
        if (value instanceof Parcelable) {
            writeParcelable(parcel, (Parcelable) value);
        } else {
            writeInterface(parcel, (IInterface) value);
        }
    }
}
