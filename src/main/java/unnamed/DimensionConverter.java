package unnamed;

import android.content.Context;

/** Converts pixels to density-independent pixels, rounded. */
public final class DimensionConverter {
    public final int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
