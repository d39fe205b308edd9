package unnamed;

/** An Ed25519 private key. */
public final class PrivateKeyManagerImpl {
}
