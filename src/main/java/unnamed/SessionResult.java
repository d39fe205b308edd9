/*
 * Immutable code with an extras bundle. The one-argument constructor uses Bundle.EMPTY, so extras
 * is never null when it is used.
 */
package unnamed;

import android.os.Bundle;

/** A custom session command's result: 0 success, 1 cancelled, negative an error; with extras. */
public final class SessionResult {
    public final int resultCode;
    public final Bundle extras;

    public SessionResult(int resultCode) {
        this(resultCode, Bundle.EMPTY);
    }

    public SessionResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
