/*
 * Subclasses the platform's stream event callback without overriding any method, so every event
 * falls through to its default, empty handling.
 */
package unnamed;

import android.media.AudioTrack;

/** Offloaded playback's stream events of the holder's audio track; no listener takes them here, so they are ignored. */
public final class StreamEventHandler extends AudioTrack.StreamEventCallback {
    public final VariantHolder holder;
    public final byte kind;

    public StreamEventHandler(VariantHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
