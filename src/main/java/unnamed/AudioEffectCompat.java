/*
 * Holds one static helper that switches an android AudioEffect off.
 */
package unnamed;

import android.media.audiofx.AudioEffect;

public final class AudioEffectCompat {
    /** Switches the effect off before it is released. */
    public static void disable(AudioEffect effect) {
        effect.setEnabled(false);
    }
}
