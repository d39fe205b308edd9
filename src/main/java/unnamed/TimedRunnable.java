/*
 * Posted Runnable that calls onStarted on the holder's secondary object, which must be a
 * PlaybackListener or the cast throws ClassCastException.
 */
package unnamed;

/** Tells the holder's listener that the first frame was rendered to the output, at the time posted. */
public final class TimedRunnable implements Runnable {
    public final TaskHolder holder;
    public final Object output;
    public final long timeMs;

    public TimedRunnable(TaskHolder holder, Object output, long timeMs) {
        this.holder = holder;
        this.output = output;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        ((PlaybackListener) holder.secondary).onStarted();
    }
}
