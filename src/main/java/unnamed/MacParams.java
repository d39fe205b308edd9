/*
 * Immutable pair of a MAC algorithm name and the key spec to initialise a Mac with.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

/** The algorithm and key a MAC is computed with. */
public final class MacParams {
    public final String algorithm;
    public final SecretKeySpec key;

    public MacParams(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
