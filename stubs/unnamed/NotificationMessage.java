// Stand-in for the push SDK's message wrapper around the intent that delivered it.
package unnamed;

import android.content.Intent;

/** A push message as delivered: the intent that carried it. */
public final class NotificationMessage {
    public final Intent intent;

    public NotificationMessage(Intent intent) {
        this.intent = intent;
    }
}
