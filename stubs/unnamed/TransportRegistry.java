// Stand-in for gRPC's channel registry of live transports, by id.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TransportRegistry {
    public final ConcurrentHashMap<Long, Object> transports = new ConcurrentHashMap<>();
}
