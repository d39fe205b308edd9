// Stand-in for Play services' attestation signals response parcel: the signal, or its bytes still to parse.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GassResponse implements Parcelable {
    public static final Creator<GassResponse> CREATOR = new Creator<GassResponse>() {
        @Override
        public GassResponse createFromParcel(Parcel in) {
            GassResponse response = new GassResponse();
            response.signalBytes = in.createByteArray();
            return response;
        }

        @Override
        public GassResponse[] newArray(int size) {
            return new GassResponse[size];
        }
    };
    public AdSignal signal;
    public byte[] signalBytes;

    /** Exactly one of signal and signalBytes is set. */
    public void validate() {
        if ((signal == null) == (signalBytes == null)) throw new IllegalStateException("Invalid internal representation");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(signalBytes);
    }
}
