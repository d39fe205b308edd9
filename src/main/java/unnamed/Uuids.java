package unnamed;

import java.util.UUID;

/** DRM scheme UUIDs: uuid is Widevine's, the default scheme. */
public final class Uuids {
    public static final UUID uuid = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
}
