/*
 * Saved-state handle: the constructor builds an Impl around the de1 that supplies the bundle to
 * save, reached as a.A.
 */
package unnamed;

/** A saved-state handle; a.A gives the state it saves. */
public final class b14 {
    /** The handle's store of values, with the provider of its saved state. */
    public static final class Impl {
        public final de1 A;

        public Impl(de1 provider) {
            this.A = provider;
        }
    }

    public final Impl a;

    public b14(de1 provider) {
        this.a = new Impl(provider);
    }
}
