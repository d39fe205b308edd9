// Stand-in for Play services' attestation signals request parcel (package, version, client version).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GassRequest implements Parcelable {
    public final String packageName;
    public final int version;
    public final String clientVersion;

    public GassRequest(String packageName, int version, String clientVersion) {
        this.packageName = packageName;
        this.version = version;
        this.clientVersion = clientVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeString(packageName);
        dest.writeString(clientVersion);
    }
}
