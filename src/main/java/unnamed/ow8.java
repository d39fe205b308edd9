/*
 * Codec whose f always answers with the name "gzip"; kind is kept as given.
 */
package unnamed;

/** Kind 9: the gzip message codec. */
public final class ow8 implements t30 {
    public final byte kind;

    public ow8(byte kind) {
        this.kind = kind;
    }

    @Override
    public String f() {
        return "gzip";
    }
}
