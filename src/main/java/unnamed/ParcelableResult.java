/*
 * Carries a result made of a name, a token, a profile, a state, a code and a message, and writes
 * it to a Parcel as numbered fields inside a header frame; CREATOR rebuilds the object from that
 * data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public  final class ParcelableResult extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator((byte) 11);

    public final String name;
    public final String token;
    public final AdUnitConfig profile;
    public final ResultState state;
    public final int code;
    public final String message;

    public ParcelableResult(String name, String token, AdUnitConfig profile, ResultState state, int code, String message) {
        this.name = name;
        this.token = token;
        this.profile = profile;
        this.state = state;
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value returned here goes to endHeader, which closes the frame, so every field has to
        // be written between the two calls.
        var startForHeader = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest,1, name);
        ParcelWriter.writeString(dest,2, token);
        ParcelWriter.writeParcelable(dest,3,profile, flags);
        ParcelWriter.writeParcelable(dest,4,state, flags);
        // For the int code a field header with size 4 is written by hand, and the raw int follows
        // it; field numbers 1 to 6 have to match the reader.
        ParcelWriter.writeFieldHeader(dest,5, 4);
        dest.writeInt(code);
        ParcelWriter.writeString(dest,6, message);
        ParcelWriter.endHeader(dest, startForHeader);
    }
}
