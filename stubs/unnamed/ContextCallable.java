// Stand-in for the ads SDK's strict-mode-safe reads of its flag preferences.
package unnamed;

import android.content.Context;
import java.util.concurrent.Callable;

public final class ContextCallable implements Callable<Object> {
    private final Context context;

    public ContextCallable(Context context, byte kind) {
        this.context = context;
    }

    @Override
    public Object call() {
        // Kind 1: the ads SDK's flag preferences.
        return context.getSharedPreferences("google_ads_flags", 0);
    }
}
