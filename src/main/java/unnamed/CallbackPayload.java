/*
 * Parcels as zero bytes: writeToParcel writes nothing, and describeContents reports no special
 * contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** What a RemoteCallback hands to the remote side. */
public final class CallbackPayload implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
