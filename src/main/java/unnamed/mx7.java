package unnamed;

/** A KMS AEAD key (the key material stays in the KMS). */
public final class mx7 {
}
