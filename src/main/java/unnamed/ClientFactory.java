package unnamed;

/** Makes clients. */
public interface ClientFactory {
}
