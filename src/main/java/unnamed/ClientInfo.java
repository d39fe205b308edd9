/*
 * Holds a kind byte and offers a helper that turns a path string into a FilePath.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** A marker object whose kind tells the role it was created for; it carries no state. */
public final class ClientInfo {
    public final byte kind;

    public ClientInfo(byte kind) {
        this.kind = kind;
    }

    public static FilePath toPath(String path) {
        // The path is stored as its UTF-8 bytes.
        return new FilePath(new ByteString(path.getBytes(StandardCharsets.UTF_8)));
    }
}
