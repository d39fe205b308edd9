// Stand-in for one of the ad SDK's remote flags: its name and the value it has when no flags are served.
package unnamed;

public final class AdKey {
    public final String name;
    public final Object defaultValue;

    public AdKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
