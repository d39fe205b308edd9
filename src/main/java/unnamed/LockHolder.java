/*
 * Mutable holder for one long position, written by the extractor and read by its caller.
 */
package unnamed;

/** Where an extractor asks the next read to start, when it needs to jump. */
public final class LockHolder {
    public long position;
}
