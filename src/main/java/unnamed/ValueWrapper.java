package unnamed;

/**
 * A {@link BaseHolder} around a single value.
 */
public final class ValueWrapper extends BaseHolder {
    public ValueWrapper(final Object value) {
        super(value);
    }
}
