package unnamed;

/** Signs data with a private key. */
public interface PrivateKeyProto {
}
