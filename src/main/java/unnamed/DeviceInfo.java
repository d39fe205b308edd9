package unnamed;

/** The playback device (local or remote) as reported by the device-info event; nothing reads it yet. */
public final class DeviceInfo {
}
