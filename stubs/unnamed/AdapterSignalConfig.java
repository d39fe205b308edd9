// Stand-in for the ad SDK's per-adapter signal settings.
package unnamed;

public final class AdapterSignalConfig {
    public String adapterName = "";
    public Object settings;
    public boolean preferAdapter;
    public boolean preferSelf;
}
