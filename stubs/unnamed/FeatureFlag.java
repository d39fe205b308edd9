// Stand-in for a Play services API feature (name and version).
package unnamed;

public final class FeatureFlag {
    public final String name;
    public final int legacyVersion;
    public final long version;
    public final boolean fullyRolledOut;

    public FeatureFlag(String name, int legacyVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }
}
