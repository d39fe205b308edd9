/*
 * Posts the JSON payload once on the thread running it. A 2xx reply removes the sent events from
 * the front of the shared telemetry queue, records the send time and saves the queue. Any failure
 * leaves the queue untouched. The in-flight flag is cleared on every path, so another send can
 * start.
 */
package unnamed;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Kind 7: posts a telemetry payload in the background; on success the sent events leave the queue.
 */
public final class SendTask implements Runnable {
    public final byte kind;
    public final String payload;
    public final int eventCount;
    public final Context context;

    public SendTask(String payload, int eventCount, Context context, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.eventCount = eventCount;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // The endpoint literal is blanked in this build.
            HttpURLConnection connection = (HttpURLConnection) new URL("").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getBytes("UTF-8"));
            }
            // Integer division keeps only the hundreds digit, so any status from 200 to 299 counts
            // as success.
            if (connection.getResponseCode() / 100 == 2) {
                synchronized (Telemetry.state) {
                    // Only as many events as the payload held are removed from the head, so events
                    // queued while this request ran stay; min guards against a queue that shrank
                    // meanwhile.
                    int n = Math.min(eventCount, Telemetry.state.queue.size());
                    Telemetry.state.queue.subList(0, n).clear();
                }
                Telemetry.lastSendTimeMs = System.currentTimeMillis();
                Telemetry.saveQueue(context);
            }
            connection.disconnect();
        } catch (Exception ignored) {
        } finally {
            Telemetry.sendInFlight = false;
        }
    }
}
