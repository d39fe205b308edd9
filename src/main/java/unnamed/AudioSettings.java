/*
 * An immutable triple of audio attribute values, stored exactly as given with no validation.
 */
package unnamed;

/** How the player's audio is used: its content type, flags and usage (AudioAttributes values). */
public final class AudioSettings {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioSettings(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
