/*
 * Saves the player's audio delay preference.
 */
package unnamed;

import android.content.Context;

/**
 * The player's audio delay setting, in milliseconds (negative plays the sound earlier).
 */
public final class PlayerPrefs {

    /**
     * Stores delayMs unchanged as an int under audio_delay_ms in the private preferences file;
     * apply() writes to disk asynchronously.
     */
    public static void saveSeconds(Context context, int delayMs) {
        context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE)
                .edit().putInt("audio_delay_ms", delayMs).apply();
    }
}
