// Stand-in for the ad SDK's parcel of an offline notification request.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OfflineRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
