/*
 * Releases an item's held resources when clear is called.
 */
package unnamed;

/** An item whose resources are released once it leaves its manager. */
public interface ManagedItem {
    void clear();
}
