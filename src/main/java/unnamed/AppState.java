/*
 * Holds static process-wide state. The flag is atomic, but listener is a plain static field read
 * and written without a lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide home screen state: whether a catalogue download runs, and the resumed home screen's refresh. */
public final class AppState {
    /** True while a catalogue download runs; the other names are the same flag. */
    public static final AtomicBoolean isBusy = new AtomicBoolean();
    /**
     * All four names hold one object, so a compareAndSet through any of them acts on the same
     * flag.
     */
    public static final AtomicBoolean isProcessing = isBusy, loading = isBusy, isRunning = isBusy;
    /** Refreshes the home screen in front after its data changed; null while none is resumed. */
    public static Runnable listener;
}
