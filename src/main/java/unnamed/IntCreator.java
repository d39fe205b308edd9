/*
 * Parses an IntParcelable: the first int gives the payload size, and each field header gives a
 * field id in its low 16 bits and a size in its high 16 bits. Field 2 is read as one int and every
 * other field is skipped by its size; if field 2 is missing, the value stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads IntParcelable (kind 8): an object header, then fields with id and size; field 2 is the value. */
public final class IntCreator implements Parcelable.Creator<IntParcelable> {
    public final byte kind;

    public IntCreator(byte kind) {
        this.kind = kind;
    }

    /** A size of 0xFFFF in the header's high half means the size follows as its own int. */
    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    @Override
    public IntParcelable createFromParcel(Parcel in) {
        // end is an absolute position: the payload size plus the position right after the size was
        // read. For example, size 12 read at position 0 leaves the position at 4, so end is 16.
        int end = size(in, in.readInt());
        end += in.dataPosition();
        int value = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = size(in, header);
            // Only the low 16 bits name the field, so a header of 0x00040002 is field 2 with size
            // 4.
            if ((header & 0xFFFF) == 2) {
                value = in.readInt();
            } else {
                in.setDataPosition(in.dataPosition() + size);
            }
        }
        return new IntParcelable(value);
    }

    @Override
    public IntParcelable[] newArray(int size) {
        return new IntParcelable[size];
    }
}
