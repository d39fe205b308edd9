package unnamed;

/** Supplies a component on demand; suppliers that are asked override invoke. */
public interface ComponentSupplier {
    default Object invoke() {
        throw new UnsupportedOperationException();
    }
}
