/*
 * Log buffer whose write hands each message to a PlaybackStateTracker that shares this logger's
 * entries list. When periodMillis is not -1, the first write also starts a one-thread scheduler
 * that runs a SwitchRunnable bound to this logger at that fixed period. The constructor sets
 * periodMillis to -1.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BufferedLogger {

    public final int minLevel = 1;
    public final ArrayList entries = new ArrayList<>();
    public final char separator;
    public final int uploadStorageType = 1; // 1 keeps upload data in memory
    public final char uploadChunkSize = '\uffff';
    public final short maxLength;
    public final ClientInfo formatter;
    public final PlaybackStateTracker worker;
    public final int periodMillis, threadCount;
    public final RoundingMode roundingMode;

    public BufferedLogger() {
        roundingMode = SpeedTestConstants.d;
        separator = '\uffff';
        maxLength = 10000;
        formatter = new ClientInfo((byte) 7);
        Collections.synchronizedList(new ArrayList<>());
        worker = new PlaybackStateTracker(this, entries);
        periodMillis = -1;
        threadCount = 1;
    }

    public final void write(String msg) {
        final PlaybackStateTracker logRunnable = worker;
        final int i = periodMillis;
        // The tracker's scheduled flag keeps the timer from starting more than once. With
        // periodMillis at -1, write goes straight to addEntry.
        if (i != -1 && !logRunnable.scheduled) {
            ExecutorService executorService = logRunnable.worker;
            // A null or shut-down executor is replaced first, because a shut-down pool rejects new
            // scheduled tasks.
            if (executorService == null || executorService.isShutdown()) { logRunnable.worker = Executors.newScheduledThreadPool(1); }
            // The initial delay and the period are both periodMillis. For example, 500 runs the
            // task at 500 ms, 1000 ms and so on after the first write.
            logRunnable.worker.scheduleAtFixedRate(new SwitchRunnable(this, (byte) 1), i, i, TimeUnit.MILLISECONDS);
            logRunnable.scheduled = true;
        }
        logRunnable.addEntry(msg);
    }
}
