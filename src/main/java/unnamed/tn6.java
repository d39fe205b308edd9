/*
 * Wraps one Bundle, created with the object, that callers fill with extras.
 */
package unnamed;

import android.os.Bundle;

/** Extras being collected into a bundle. */
public final class tn6 {
    public final Bundle a = new Bundle();
}
