/*
 * Pairs an Intent with a CallbackQueue that is created new for each holder.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final CallbackQueue queue = new CallbackQueue();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
