/*
 * Registry that adds and updates RegistryEntry values stored under string keys.
 */
package unnamed;

public interface ListenerRegistry extends RegistryBase, EntryHolder {
    void addEntry(String key, RegistryEntry entry);
    void updateEntry(String key, RegistryEntry entry);
}
