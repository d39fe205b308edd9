/*
 * Wraps a single immutable boolean value.
 */
package unnamed;

public final class BooleanOption {
    public final boolean value;

    public BooleanOption(boolean value) {
        this.value = value;
    }
}
