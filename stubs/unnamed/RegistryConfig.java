// Stand-in for the Firebase component registrar settings.
package unnamed;

public final class RegistryConfig {
}
