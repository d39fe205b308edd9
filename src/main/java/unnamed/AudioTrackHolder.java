/*
 * Keeps a final reference to one platform AudioTrack for a sink.
 */
package unnamed;

import android.media.AudioTrack;

/** The audio track a sink plays into. */
public final class AudioTrackHolder {
    public final AudioTrack audioTrack;

    public AudioTrackHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
