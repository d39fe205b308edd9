/*
 * Parcelable that pairs a name with a Bundle of extras. writeToParcel writes them as fields 1 and
 * 2 between a dr6.O call and a dr6.U call, and CREATOR supplies the reverse path.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleMessage extends d2 {
    public final Bundle extras;
    public final String name;

    public BundleMessage(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to dr6.U after the fields are written, so both
        // calls stay paired around them.
        int startPos = dr6.O(parcel, 20293);
        dr6.G(parcel, 1, name);
        dr6.y(parcel, 2, extras);
        dr6.U(parcel, startPos);
    }

    public static final Parcelable.Creator<BundleMessage> CREATOR = new gu5((byte) 17);
}
