// Stand-in for the ads SDK's conversion of an ad request to its parcel.
package unnamed;

import android.content.Context;

public final class AdRequestConverter {
    public static AdRequestParcel toParcel(Context context, AdRequestBuilder builder) {
        AdRequestParcel parcel = new AdRequestParcel();
        parcel.adapterExtras = builder.extras;
        return parcel;
    }
}
