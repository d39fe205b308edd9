// Stand-in for a gRPC attribute key: its name and kind.
package unnamed;

public final class TracerKey {
    public final String name;
    public final byte kind;

    public TracerKey(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
