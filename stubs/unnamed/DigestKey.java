// Stand-in for the image loader's cache key (Glide's Key): it writes itself into a digest.
package unnamed;

import java.security.MessageDigest;

public interface DigestKey {
    void b(MessageDigest digest);
}
