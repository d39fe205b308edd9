// Stand-in for the metadata Play services attaches to a remote call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallMetadata implements Parcelable {
    public final long timeMillis;

    public CallMetadata(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
    }
}
