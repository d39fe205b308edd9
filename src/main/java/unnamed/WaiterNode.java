/*
 * Nodes form a singly linked list; both fields are volatile so other threads see updates.
 */
package unnamed;

/** A thread waiting on a future (a), linked to the next waiter (b). TOMBSTONE marks a list that is closed. */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode();

    public volatile Thread a;
    public volatile WaiterNode b;
}
