// Stand-in for the analytics SDK's persisted trigger URI sources.
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

public final class TriggerStore {
    public final BundlePref J = new BundlePref();
    private final SparseArray<Long> sources = new SparseArray<>();

    /** Source id to the timestamp of its last registered URI. */
    public SparseArray<Long> Q1() {
        return sources;
    }

    /** One stored Bundle value. */
    public static final class BundlePref {
        public Bundle value;

        public void r(Bundle bundle) {
            value = bundle;
        }
    }
}
