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
                    if (callback != null) {
                        new TaskRunnable(this, (byte) 28).run();
                    }
                }
            } finally {
                connection.disconnect();
            }
            elapsedMs = System.currentTimeMillis() - startMs;
            state = 2;
            if (callback != null) {
                new TaskRunnable(this, (byte) 27).run();
            }
        } catch (Exception e) {
            state = 4;
        }
    }
}
