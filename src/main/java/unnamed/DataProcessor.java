/*
 * One method maps a mode and input bytes to output bytes and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Transforms a block of bytes; the int selects the operation of the implementer. */
public interface DataProcessor {
    byte[] process(int mode, byte[] data) throws GeneralSecurityException;
}
