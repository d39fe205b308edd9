// Stand-in for the ad SDK's proxy to a mediation adapter living behind a binder.
package unnamed;

public final class AdapterProxy {
    /** The adapter's remote side. */
    public interface Remote {
        void initialize(ObjectWrapper context) throws Exception;
    }

    public final Remote remote;
    public boolean enabled;

    public AdapterProxy(Remote remote) {
        this.remote = remote;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
