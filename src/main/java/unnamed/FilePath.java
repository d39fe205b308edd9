/*
 * Wraps a path's bytes; toString decodes them as UTF-8 through ByteString.utf8.
 */
package unnamed;

/** A file system path, kept as its UTF-8 bytes. */
public final class FilePath {
    public final ByteString bytes;

    public FilePath(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
