// Stand-in for the Cast device client's request token written into a call's parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableToken implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
