package unnamed;

/** One key of a keyset: its primitive and the output prefix that marks its signatures (empty for raw keys). */
public final class KeysetEntry {
    public final PublicKeyProto primitive;
    public final byte[] prefix;

    public KeysetEntry(PublicKeyProto primitive, byte[] prefix) {
        this.primitive = primitive;
        this.prefix = prefix;
    }
}
