// Stand-in for the ad SDK's parcelable error/metadata record: code, message, domain, cause and extra.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdMetadata implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;
    public final AdMetadata cause;
    public final Object extra;

    public AdMetadata(int code, String message, String domain, AdMetadata cause, Object extra) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.extra = extra;
    }

    public static final Creator<AdMetadata> CREATOR = new Creator<AdMetadata>() {
        @Override
        public AdMetadata createFromParcel(Parcel in) {
            return new AdMetadata(in.readInt(), in.readString(), in.readString(), null, null);
        }

        @Override
        public AdMetadata[] newArray(int size) {
            return new AdMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Cause and extra are not written, so they read back as null; the SDK's error parcel keeps
        // its cause.
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
