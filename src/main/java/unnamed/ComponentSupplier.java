/*
 * Both defaults throw UnsupportedOperationException, so a supplier must override whichever of
 * invoke or createHelpers its callers use.
 */
package unnamed;

/** Supplies a component on demand; suppliers that are asked override invoke. */
public interface ComponentSupplier {
    default Object invoke() {
        throw new UnsupportedOperationException();
    }

    /** The extractors a factory of this kind makes. */
    default ComponentHelper[] createHelpers() {
        throw new UnsupportedOperationException();
    }
}
