/*
 * Holds one Guava BaseEncoding; encoding and decoding are done by calling it directly.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

/** A binary-to-text encoding for header values. */
public final class TextEncoding {
    public final BaseEncoding encoding;

    public TextEncoding(BaseEncoding encoding) {
        this.encoding = encoding;
    }
}
