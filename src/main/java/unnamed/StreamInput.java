/*
 * One read that fills length bytes of target from offset, or reports end of input.
 */
package unnamed;

import java.io.IOException;

/** Input read in whole pieces; allowEndOfInput lets a read at the very end return false instead of throwing. */
public interface StreamInput {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
