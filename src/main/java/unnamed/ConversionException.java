/*
 * Carries a byte kind; the exception message is left null.
 */
package unnamed;

/** A value with no counterpart in the target type. */
public final class ConversionException extends IllegalArgumentException {
    public final byte kind;

    public ConversionException(byte kind) {
        this.kind = kind;
    }
}
