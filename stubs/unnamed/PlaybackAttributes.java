// Stand-in for the player's audio attributes (ExoPlayer's AudioAttributes).
package unnamed;

import android.media.AudioAttributes;

public final class PlaybackAttributes {
    public final AudioAttributes attributes;

    public PlaybackAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public AudioAttributes b() {
        return attributes;
    }
}
