package unnamed;

/** A registry of listeners. */
public interface RegistryBase {
}
