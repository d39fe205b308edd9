/*
 * Base class holding one mutable count that subclasses keep up to date.
 */
package unnamed;

/** A multimap kept as a map of collections; totalSize counts the values of all keys. */
public abstract class MultimapOwner {
    public int totalSize;
}
