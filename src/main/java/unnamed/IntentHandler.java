/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package unnamed;

import android.content.Intent;

/** Handles an intent handed over later on its thread. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
