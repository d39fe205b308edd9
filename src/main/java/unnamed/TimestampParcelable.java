/*
 * Parcelable wrapper around one long that is compared by value and written to a parcel as that
 * single long. Reading it back goes through the shared ParcelCreator built with type 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimestampParcelable implements Parcelable {
    public static final Creator<TimestampParcelable> CREATOR = new ParcelCreator((byte) 6);
    public final long value;

    public TimestampParcelable(long j) {
        this.value = j;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampParcelable)) {
            return false;
        }
        return this.value == ((TimestampParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element gives 31 plus Long.hashCode, so a value of 5 hashes to
        // 36, which matches equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.value);
    }
}
