// Stand-in for the ad SDK's parcel of an ad request.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestParcel implements Parcelable {
    public Bundle adapterExtras;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so adapterExtras is lost across a parcel, unlike the SDK's parcel, which
     * writes its fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
