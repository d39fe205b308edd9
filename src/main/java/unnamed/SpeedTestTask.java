/*
 * start runs download on a new thread named speed-test. That thread streams the URL in 16 KB reads
 * and updates the volatile counters bytesRead and elapsedMs after each read. report turns those
 * counters into a bit rate on the tester and runs a TaskRunnable, after each read and once at the
 * end. A failure sets state 4 and tells the activity on its UI thread.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lantevik.streambox.activity.NetworkSpeedActivity;

/**
 * Downloads the test file on its own thread. State 3 idle, 1 running, 2 finished, 4 failed;
 * progress and the final report go to the callback through TaskRunnable kinds 28 and 27.
 */
public final class SpeedTestTask {
    public NetworkSpeedActivity activity;
    public TaskDispatcher dispatcher;
    public Object callback;
    public String url;
    public volatile int state;
    public volatile long bytesRead;
    public volatile long elapsedMs;

    public void start() {
        new Thread(this::download, "speed-test").start();
    }

    private void download() {
        long startMs = System.currentTimeMillis();
        bytesRead = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytesRead += n;
                    elapsedMs = System.currentTimeMillis() - startMs;
                    if (callback != null) report((byte) 28);
                }
            } finally {
                connection.disconnect();
            }
            // elapsedMs is measured again after the stream is closed and the connection dropped,
            // so the final rate covers the whole transfer.
            elapsedMs = System.currentTimeMillis() - startMs;
            state = 2;
            if (callback != null) report((byte) 27);
        } catch (Exception e) {
            state = 4;
            if (activity != null) activity.runOnUiThread(() -> activity.updateState(4));
        }
    }

    /** Puts the rate so far (bits per second) into the tester, then hands it on: 28 progress, 27 the final average. */
    private void report(byte kind) {
        SpeedTester tester = (SpeedTester) ((SpeedTestCallback) callback).tester;
        // Bytes times 8 gives bits, and milliseconds divided by 1000 gives seconds: 2,000,000
        // bytes in 4000 ms makes 4,000,000 bit/s. Math.max stops a 0 ms reading from dividing by
        // zero.
        java.math.BigDecimal rate = java.math.BigDecimal.valueOf(bytesRead * 8000.0 / Math.max(1, elapsedMs));
        if (kind == 27) tester.averageRate = rate;
        else tester.currentRate = rate;
        // run is called directly, so the TaskRunnable executes on the download thread, not the UI
        // thread.
        new TaskRunnable(this, kind).run();
    }
}
