/*
 * Singleton serializer of KMS AEAD key parameters, shared as V.
 */
package unnamed;

/** Serializes KMS AEAD key parameters (kx7): the function KmsAeadRegistry registers. */
public final class as6 {
    public static final as6 V = new as6();
}
