// Stand-in for the player's small platform helpers.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class SystemHelpers {

    public static AudioManager C(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void r(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
