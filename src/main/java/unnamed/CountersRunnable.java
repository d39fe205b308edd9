/*
 * Holds the TaskHolder, the final counters and a kind byte.
 */
package unnamed;

/** Kind 1: tells the holder's listener that the video decoder stopped, with its final counters. */
public final class CountersRunnable implements Runnable {
    public final TaskHolder holder;
    public final ti0 counters;
    public final byte kind;

    public CountersRunnable(TaskHolder holder, ti0 counters, byte kind) {
        this.holder = holder;
        this.counters = counters;
        this.kind = kind;
    }

    /**
     * Casts holder.secondary to PlaybackListener and calls onStopped; a secondary of any other
     * type throws ClassCastException.
     */
    @Override
    public final void run() {
        ((PlaybackListener) holder.secondary).onStopped();
    }
}
