/*
 * Singleton serializer of KMS AEAD keys, shared as S.
 */
package unnamed;

/** Serializes a KMS AEAD key (mx7): the function KmsAeadRegistry registers. */
public final class gs6 {
    public static final gs6 S = new gs6();
}
