/*
 * Holds the mutable state of one speed test transfer. The transfer code updates the byte counters
 * and times; getReport and snapshot turn those counters into a progress percent; and stopTask,
 * finishTask and dispatchError end the run. The static FTP helpers read a file's size and close a
 * connection.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

/** State of one speed test transfer: counters, times, streams and the listeners to report to. */
public final class PlaybackStateTracker {
    public final BufferedLogger logger;
    public final ArrayList listeners;
    public final ClientInfo clientInfo;
    public final ArrayList entries = new ArrayList();
    public ScheduledExecutorService worker;
    public boolean scheduled;
    /** 2 while downloading, 3 while uploading. */
    public int state;
    public InputStream inputStream;
    public OutputStream outputStream;
    public BigDecimal fileSize = BigDecimal.ZERO;
    public long downloadedBytes;
    public long downloadedTempBytes;
    public long uploadedBytes;
    public long uploadedTempBytes;
    public long startTime;
    public long referenceTime;
    public long endTime;
    public boolean reportInterval;
    public boolean errorDispatched;

    public PlaybackStateTracker(BufferedLogger logger, ArrayList listeners) {
        this.logger = logger;
        this.listeners = listeners;
        this.clientInfo = logger.formatter;
    }

    public void addEntry(String message) {
        entries.add(message);
    }

    /** The report of a download (mode 2) or upload (mode 3): the share of fileSize moved so far. */
    public IdleTimerManager getReport(int mode) {
        // Any mode other than 2 reads the upload counter.
        long bytes = mode == 2 ? downloadedBytes : uploadedBytes;
        IdleTimerManager report = new IdleTimerManager();
        // A zero fileSize skips the division, which would throw, and leaves the report's default
        // percent. Example: 500 of 2000 bytes gives 50000 / 2000 = 25.0000, so 25.0f; 1 of 3 bytes
        // gives 33.3333 at four places.
        if (fileSize.signum() != 0) {
            report.progressPercent = new BigDecimal(bytes).multiply(BigDecimal.valueOf(100))
                    .divide(fileSize, 4, RoundingMode.HALF_EVEN).floatValue();
        }
        return report;
    }

    public StateSnapshot snapshot(int mode) {
        IdleTimerManager report = getReport(mode);
        return new StateSnapshot(report.progressPercent, report);
    }

    public void dispatchError(String message) {
        // Only the first error reaches the listeners; later calls just leave errorDispatched set,
        // so a failing run reports once.
        if (!errorDispatched) {
            SpeedTestHelper.dispatchError(logger, listeners, message);
        }
        errorDispatched = true;
    }

    /** Closes the transfer streams. */
    public void stopTask() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** Ends the periodic reports. */
    public void finishTask() {
        if (worker != null) {
            // shutdownNow interrupts a running report and drops the queued ones; scheduled is
            // cleared even when no worker exists.
            worker.shutdownNow();
        }
        scheduled = false;
    }

    /** The size of a remote file from the SIZE reply, 0 when the server gives none. */
    public static long getFileSize(FtpClient client, String path) throws IOException {
        // 213 is FTP's success reply to SIZE; any other code, such as 550 for a missing file,
        // yields 0.
        if (client.sendCommand("SIZE", path) != 213) {
            return 0;
        }
        // A reply of 213 4096 becomes 4096 once the code and space are dropped; a non-numeric
        // remainder makes parseLong throw NumberFormatException.
        return Long.parseLong(client.replyString.substring(4).trim());
    }

    public static void disconnectFtp(FtpClient client) {
        try {
            if (client.isConnected()) {
                // QUIT is sent before the socket closes; an IOException from either step is
                // swallowed.
                client.sendCommand("QUIT", null);
                client.disconnect();
            }
        } catch (IOException ignored) {
        }
    }
}
