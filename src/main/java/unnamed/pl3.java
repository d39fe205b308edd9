/*
 * Property reference whose reflected form is computed by the subclass's b and cached by d after
 * the first call. The cache is unsynchronized, so two concurrent first calls may each run b.
 */
package unnamed;

/** A reference to a property: the name and signature of its getter, and the receiver it is bound to. */
public abstract class pl3 implements t72 {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    /** Bit 0 of the flags: the property is a synthetic one made from Java getters. */
    public final boolean B;
    private t72 reflected;

    public pl3(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Only bit 0 of flags is read. For example, flags 3 gives true and flags 2 gives false.
        this.B = (flags & 1) == 1;
    }

    /** Computes the reflected property; without a reflection implementation that is this reference. */
    public abstract t72 b();

    public final t72 d() {
        t72 r = reflected;
        if (r == null) {
            r = b();
            reflected = r;
        }
        return r;
    }
}
