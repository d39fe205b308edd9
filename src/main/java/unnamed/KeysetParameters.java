package unnamed;

/** Describes a kind of key: everything about it but the key material. */
public abstract class KeysetParameters {
}
