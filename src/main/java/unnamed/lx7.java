/*
 * Fixed set of two named output variants. The constructor is private, so these are the only
 * instances and they are compared by identity.
 */
package unnamed;

/** The output variant of a KMS AEAD key: c prefixes ciphertexts with the key id, d_2 adds no prefix. */
public final class lx7 {
    public static final lx7 c = new lx7("TINK");
    public static final lx7 d_2 = new lx7("NO_PREFIX");
    public final String name;

    private lx7(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The name string is what appears when a variant is printed.
        return name;
    }
}
