/*
 * Has one method, toSnapshot, which returns a snapshot as an untyped Object.
 */
package unnamed;

public interface SnapshotFactory {
    Object toSnapshot();
}
