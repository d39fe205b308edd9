// Stand-in for the image loader's factory of SHA-256 digest holders.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory {
    public final byte kind;

    public DigestFactory(byte kind) {
        this.kind = kind;
    }

    public DigestHolder create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
