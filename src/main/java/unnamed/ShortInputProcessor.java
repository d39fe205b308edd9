/*
 * Hands mode and data unchanged to the wrapped DataProcessor and returns its result. Any
 * GeneralSecurityException it throws passes to the caller.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Processes inputs of at most 64 bytes with its own processor. */
public final class ShortInputProcessor {
    public final DataProcessor processor;

    public ShortInputProcessor(DataProcessor processor) {
        this.processor = processor;
    }

    public final byte[] process(int mode, byte[] data) throws GeneralSecurityException {
        return processor.process(mode, data);
    }
}
