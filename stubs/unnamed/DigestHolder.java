// Stand-in for the image loader's pooled message digest.
package unnamed;

import java.security.MessageDigest;

public final class DigestHolder {
    public final MessageDigest v;

    public DigestHolder(MessageDigest digest) {
        this.v = digest;
    }
}
