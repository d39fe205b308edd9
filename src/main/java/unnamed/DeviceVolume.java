package unnamed;

/** The device volume as reported by the volume event; nothing reads it yet. */
public final class DeviceVolume {
}
