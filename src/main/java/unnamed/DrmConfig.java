package unnamed;

import android.content.Context;

/** The player's renderers factory settings: decoder fallback (multiSession) and extension renderer mode (drmType: 1 on, 2 preferred). */
public class DrmConfig {
    public final Context context;
    public boolean multiSession;
    public int drmType;

    public DrmConfig(Context context) {
        this.context = context;
    }
}
