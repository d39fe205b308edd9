/*
 * Singleton parser of KMS AEAD key parameters, shared as V.
 */
package unnamed;

/** Parses KMS AEAD key parameters: the function KmsAeadRegistry registers. */
public final class fs6 {
    public static final fs6 V = new fs6();
}
