// Stand-in for an ad SDK's mediation adapter bridge: its remote adapter and its init flag.
package unnamed;

public final class AdapterBridge {
    public final RemoteAdapter a;
    public boolean initialized;

    public AdapterBridge(RemoteAdapter adapter) {
        this.a = adapter;
    }

    public void b(boolean initialized) {
        this.initialized = initialized;
    }

    /** The adapter on the SDK's side. */
    public interface RemoteAdapter {
        void f4(SessionTarget target) throws Exception;
    }
}
