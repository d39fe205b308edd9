package unnamed;

/** One entry of a listener registry. */
public interface RegistryEntry {
}
