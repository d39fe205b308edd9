// Stand-in for the Google Mobile Ads SDK's measurement API helper.
package unnamed;

import android.content.Context;

public final class MeasurementHelper {
    public final Context context;
    public gl2 futures;

    public MeasurementHelper(Context context) {
        this.context = context;
    }
}
