package unnamed;

import android.content.Context;

/** The screen a home row belongs to. */
public final class HomeRowHandler {
    public final Context context;

    public HomeRowHandler(Context context) {
        this.context = context;
    }
}
