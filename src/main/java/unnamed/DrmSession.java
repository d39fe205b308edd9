package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The DRM session manager of a media item: its scheme, licence callback, key request parameters
 * and the track types with their own session. sessions holds the open sessions; initData is the
 * offline key set to restore, settable only while none is open.
 */
public final class DrmSession implements CacheSentinel {
    public final UUID uuid;
    public final PollResult callback;
    public final HashMap keyRequestParameters;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final CacheKeyFactory loadErrorHandlingPolicy;
    public final List sessions = new ArrayList();
    public byte[] initData;

    public DrmSession(UUID uuid, PollResult callback, HashMap keyRequestParameters, boolean multiSession, int[] trackTypes,
            boolean playClearSamplesWithoutKeys, CacheKeyFactory loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = trackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }
}
