/*
 * Playback speed and pitch pair, fixed at construction.
 */
package unnamed;

/** Playback speed and pitch; 1 is normal for both. */
public final class dg3 {
    public final float speed;
    public final float pitch;

    public dg3(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
