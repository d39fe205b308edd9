// Stand-in for the open-measurement SDK's integration partner (name and version).
package unnamed;

public final class PartnerInfo {
    public final String name;
    public final String version;
    public final int kind;

    public PartnerInfo(String name, String version, int kind) {
        this.name = name;
        this.version = version;
        this.kind = kind;
    }
}
