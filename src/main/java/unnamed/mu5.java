/*
 * Builds a Bundle from pairs by choosing a typed put for the runtime class of each value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** Bundle helpers. */
public final class mu5 {
    /** A bundle holding each pair's value under its key. */
    public static Bundle f(zc3... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (zc3 pair : pairs) {
            Object value = pair.second;
            // Null has no type to dispatch on, so it is stored as a null string under the key.
            if (value == null) {
                bundle.putString(pair.first, null);
            } else if (value instanceof Bundle) {
                bundle.putBundle(pair.first, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(pair.first, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(pair.first, (Serializable) value);
            } else {
                // Any other value type fails the whole call, and no bundle is returned.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.first + '"');
            }
        }
        return bundle;
    }
}
