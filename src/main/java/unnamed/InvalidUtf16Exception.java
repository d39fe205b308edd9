/*
 * An unchecked exception whose message gives the surrogate's index and the string length; for
 * example, index 3 and length 5 read "Unpaired surrogate at index 3 of 5".
 */
package unnamed;

/** A string holds a surrogate without its pair, so it has no UTF-8 form. */
public final class InvalidUtf16Exception extends IllegalArgumentException {
    public InvalidUtf16Exception(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
