/*
 * Rebuilds ParcelableSettings from a parcel. An outer header gives the total length; then each
 * field header gives an id in its low 16 bits and a byte length, and fields are read until the end
 * offset. A field that is missing keeps its default of false, null or 0, and an unknown id is
 * skipped by its length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ParcelableSettings (kind 15): an object header, then fields 1 to 8 with id and size. */
public final class SettingsCreator implements Parcelable.Creator<ParcelableSettings> {
    public final byte kind;

    public SettingsCreator(byte kind) {
        this.kind = kind;
    }

    /** A size of 0xFFFF in the header's high half means the size follows as its own int. */
    private static int size(Parcel in, int header) {
        // Example: header 0x00040003 gives size 4 with no extra read, while header 0xFFFF0003
        // takes the size from the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    @Override
    public ParcelableSettings createFromParcel(Parcel in) {
        int end = size(in, in.readInt());
        // end becomes an absolute parcel offset: the object's length plus the position just after
        // its header.
        end += in.dataPosition();
        boolean enabled = false;
        boolean secure = false;
        String host = null;
        int port = 0;
        byte[] token = null;
        String[] keys = null;
        String[] tags = null;
        long timestamp = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = size(in, header);
            int start = in.dataPosition();
            switch (header & 0xFFFF) {
                case 1: enabled = in.readInt() != 0; break;
                case 2: host = in.readString(); break;
                case 3: port = in.readInt(); break;
                case 4: token = in.createByteArray(); break;
                case 5: keys = in.createStringArray(); break;
                case 6: tags = in.createStringArray(); break;
                case 7: secure = in.readInt() != 0; break;
                case 8: timestamp = in.readLong(); break;
                default: break;
            }
            // Jumping to start plus size, rather than trusting the read, keeps the walk aligned
            // for unknown ids and for fields read shorter than their declared size.
            in.setDataPosition(start + size);
        }
        return new ParcelableSettings(enabled, host, port, token, keys, tags, secure, timestamp);
    }

    @Override
    public ParcelableSettings[] newArray(int size) {
        return new ParcelableSettings[size];
    }
}
