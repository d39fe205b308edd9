// Stand-in for the protobuf runtime's version.
package unnamed;

public final class ProtoRuntime {
    public static final int VERSION = 1;

    private ProtoRuntime() {
    }
}
