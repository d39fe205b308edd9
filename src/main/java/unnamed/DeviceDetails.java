/*
 * An immutable value of a playback device's type and volume bounds; all three are set once in the
 * constructor.
 */
package unnamed;

/** Where playback happens (0 local, 1 remote) and the device's volume range. */
public final class DeviceDetails {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceDetails(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
