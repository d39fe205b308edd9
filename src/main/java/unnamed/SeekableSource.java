/*
 * Loading is driven by continueLoading calls, while getNextLoadPosition and getBufferedPosition
 * report progress and isLoading tells whether a load is running.
 */
package unnamed;

/** A source that loads ahead of playback in steps, and reports how far it has buffered. */
public interface SeekableSource {
    long getBufferedPosition();

    long getNextLoadPosition();

    boolean isLoading();

    boolean continueLoading(SourceRequest loadingInfo);

    /** Re-evaluates the buffer at the given playback position. */
    void seekTo(long position);
}
