/*
 * An immutable pair of a host and a kind byte, passed wherever a Duration2 is expected.
 */
package unnamed;

/** Binds a host to one action chosen by kind (16: report the host fully drawn). */
public final class OwnerWrapper implements Duration2 {
    public final ComponentHost host;
    public final byte kind;

    public OwnerWrapper(ComponentHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }
}
