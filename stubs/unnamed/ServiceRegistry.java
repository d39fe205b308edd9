// Stand-in for the Firebase component registry of a library.
package unnamed;

public final class ServiceRegistry {
}
