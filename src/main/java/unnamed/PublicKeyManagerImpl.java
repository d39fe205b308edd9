package unnamed;

/** An Ed25519 public key. */
public final class PublicKeyManagerImpl {
}
