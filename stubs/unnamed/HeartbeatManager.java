// Stand-in for Firebase's heartbeat controller: where its store and user agent come from.
package unnamed;

import java.util.function.Supplier;

public final class HeartbeatManager {
    public final Supplier storeProvider;
    public final Supplier agentSource;

    public HeartbeatManager(Supplier storeProvider, Supplier agentSource) {
        this.storeProvider = storeProvider;
        this.agentSource = agentSource;
    }
}
