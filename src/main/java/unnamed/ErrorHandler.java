/*
 * Consumes the requested bytes and reports 0, while its exception callback does nothing.
 */
package unnamed;

/** Skips the bytes it is given; as a fault handler it only acknowledges (the caller keeps the fault flag). */
public final class ErrorHandler implements SafeElementReader {

    @Override
    public int readElement(CodedReader input, int length, Object param, int base) {
        // Skipping keeps the reader aligned on the next element even though the bytes go unused.
        input.skip(length);
        return 0;
    }

    public void invoke(Exception e) {
    }
}
