/*
 * Static wrapper that sets a VolumeProvider's current volume directly.
 */
package unnamed;

import android.media.VolumeProvider;

public abstract class VolumeHelper {
    public static void setVolume(VolumeProvider volumeProvider, int volume) {
        volumeProvider.setCurrentVolume(volume);
    }
}
