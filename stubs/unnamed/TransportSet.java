// Stand-in for gRPC's subchannel: its transports, executor and logger.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class TransportSet {
    public final TaskRunner executor;
    public final ResourceCompat logger;
    public final TransportRegistry registry = new TransportRegistry();
    public final ArrayList pending = new ArrayList();
    public final HashSet<TransportKey> inUse = new HashSet<>();
    public FrameHeader shutdownStatus;
    public boolean terminated;

    public TransportSet(TaskRunner executor, ResourceCompat logger) {
        this.executor = executor;
        this.logger = logger;
    }

    public static String describe(FrameHeader status) {
        return status.toString();
    }
}
