/*
 * Builds a new Bundle that holds one string under the given key.
 */
package unnamed;

import android.os.Bundle;

public final class BundleMaker {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
