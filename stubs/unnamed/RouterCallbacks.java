// Stand-in for the media router's callback handler: posts router events (what, object) to the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public final class RouterCallbacks {
    public final MediaRouting router;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Object[]> posted = new ArrayList<>();

    public RouterCallbacks(MediaRouting router, int kind) {
        this.router = router;
    }

    public void post(int what, Object obj) {
        handler.post(() -> posted.add(new Object[] {what, obj}));
    }
}
