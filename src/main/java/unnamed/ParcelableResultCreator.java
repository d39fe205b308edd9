/*
 * Reads a ParcelableResult from a parcel laid out as one object header followed by tagged fields.
 * Each header int carries the field id in its low 16 bits and the field size in its high 16 bits.
 * The reader loops until it reaches the end offset given by the object header. Fields 1 to 6 fill
 * constructor arguments, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ParcelableResult (kind 11): an object header, then fields 1 to 6 with id and size. */
public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableResult> {
    public final byte kind;

    public ParcelableResultCreator(byte kind) {
        this.kind = kind;
    }

    /** A size of 0xFFFF in the header's high half means the size follows as its own int. */
    private static int size(Parcel in, int header) {
        // For example, header 0x00080005 gives size 8. Header 0xFFFF0003 gives whatever the next
        // int says, and that read moves the position past the extra int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    @Override
    public ParcelableResult createFromParcel(Parcel in) {
        // The object header's own low half is not checked; only its size is used.
        int end = size(in, in.readInt());
        // The size counts the bytes after the header and after any extended size int, so adding
        // the current position gives the absolute end offset.
        end += in.dataPosition();
        String name = null;
        String token = null;
        AdUnitConfig profile = null;
        ResultState state = null;
        int code = 0;
        String message = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = size(in, header);
            int start = in.dataPosition();
            // Field 5 with header 0x00040005 reads one int, code; an unknown id such as 9 reads
            // nothing and relies on the seek below.
            switch (header & 0xFFFF) {
                case 1: name = in.readString(); break;
                case 2: token = in.readString(); break;
                case 3: profile = (AdUnitConfig) AdUnitConfig.CREATOR.createFromParcel(in); break;
                case 4: state = (ResultState) ResultState.CREATOR.createFromParcel(in); break;
                case 5: code = in.readInt(); break;
                case 6: message = in.readString(); break;
                default: break;
            }
            // Seeking to start plus size after every field skips unknown fields and corrects any
            // reader that read more or less than the declared size. Fields left out of the parcel
            // keep their initial values: null, or 0 for code.
            in.setDataPosition(start + size);
        }
        return new ParcelableResult(name, token, profile, state, code, message);
    }

    @Override
    public ParcelableResult[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
