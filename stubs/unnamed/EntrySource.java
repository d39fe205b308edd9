// Stand-in for the crypto library's key manager source registered with the registry.
package unnamed;

public final class EntrySource {
}
