/*
 * The fields are volatile, so every thread sees the latest value, listener head and waiter head.
 */
package unnamed;

/** The state of a future updated lock-free: its value, its listeners (w) and its waiting threads (x). */
public class QueueState {
    public volatile Object v;
    public volatile TailNode w;
    public volatile WaiterNode x;
}
