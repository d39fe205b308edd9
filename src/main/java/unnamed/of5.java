/*
 * Extractor input contract: peekFully fills the target completely without consuming anything,
 * while read consumes and may return fewer bytes than asked.
 */
package unnamed;

import java.io.IOException;

/** The input an extractor reads: peeks look ahead without consuming, reads consume. */
public interface of5 {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    /** Returns the bytes read, or -1 at the end of the input. */
    int read(byte[] target, int offset, int length) throws IOException;
}
