// Stand-in for the parcelable payload of a Play services session request.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionPayload implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
