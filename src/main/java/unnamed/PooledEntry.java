/*
 * Links free pool entries into a singly linked list through next.
 */
package unnamed;

/** A recyclable entry of a pool's free list. */
public final class PooledEntry {
    public Object data;
    public PooledEntry next;
}
