/*
 * Input that can be read ahead without consuming. The position and length fields are public and
 * not checked by this class; peekFully fills target from offset.
 */
package unnamed;

import java.io.IOException;

/** Input an extractor can peek ahead in without consuming; position and length are in bytes. */
public abstract class PeekableInput {
    public long position;
    public long length;

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
