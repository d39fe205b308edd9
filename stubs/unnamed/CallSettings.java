// Stand-in for the parcelable call settings sent with a Play services call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallSettings implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
