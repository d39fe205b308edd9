// Stand-in for the gRPC client's call options builder (outside code).
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class RpcCallOptionsBuilder {
    public CallDeadline deadline;
    public Executor executor;
    public final HashMap options = new HashMap();
}
