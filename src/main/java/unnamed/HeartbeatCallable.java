/*
 * Runs heartbeat work for a HeartbeatManager: mode 0 turns the stored heartbeats into a
 * gzip-compressed, base64-encoded JSON string, and any other mode records one heartbeat for the
 * current time and user agent. Both paths hold the manager's lock and then the store's lock while
 * submitting work to the store's executor, so these calls are serialized on the manager.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final byte mode;
    public final HeartbeatManager owner;

    public HeartbeatCallable(HeartbeatManager owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (mode) {
            case 0: {
                HeartbeatManager manager = this.owner;
                synchronized (manager) {
                    // The list is read before StoreTask mode 2 is submitted; that task runs on the
                    // store's executor, so the payload below is built from the list already in
                    // hand.
                    HeartbeatStore store = (HeartbeatStore) manager.storeProvider.get();
                    ArrayList heartbeats = store.getHeartbeats();
                    synchronized (store) {
                        store.executor.submit(new StoreTask(store, (byte) 2));
                    }

                    JSONArray heartbeatsPayload = new JSONArray();

                    int i;
                    HeartbeatRecord heartbeatRecord;
                    JSONObject heartbeatEntry;
                    for (i = 0; i < heartbeats.size(); ++i) {
                        heartbeatRecord = (HeartbeatRecord) heartbeats.get(i);
                        heartbeatEntry = new JSONObject();
                        heartbeatEntry.put("agent", heartbeatRecord.userAgent);
                        heartbeatEntry.put("dates", new JSONArray(heartbeatRecord.dates));
                        heartbeatsPayload.put(heartbeatEntry);
                    }

                    // For one record with agent "a" and dates ["d1"], the body holds heartbeats
                    // [{"agent":"a","dates":["d1"]}] and version "2".
                    JSONObject body = new JSONObject();
                    body.put("heartbeats", heartbeatsPayload);
                    body.put("version", "2");
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    Base64OutputStream b64 = new Base64OutputStream(output, 11);

                    // Written-out form of try-with-resources: on failure each stream is still
                    // closed, and any close error is attached as suppressed to the original.
                    try {
                        OutputStream gzip = new GZIPOutputStream(b64);

                        try {
                            gzip.write(body.toString().getBytes("UTF-8"));
                        } catch (Throwable writeError) {
                            try {
                                gzip.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }

                            throw writeError;
                        }

                        // gzip must close before b64 so its trailer passes through the encoder,
                        // and b64 must close before output is read so the last encoded characters
                        // are written.
                        gzip.close();
                    } catch (Throwable streamError) {
                        try {
                            b64.close();
                        } catch (Throwable closeError) {
                            streamError.addSuppressed(closeError);
                        }

                        throw streamError;
                    }

                    b64.close();
                    return output.toString("UTF-8");
                }
            }
            default: {
                HeartbeatManager manager = this.owner;
                synchronized (manager) {
                    HeartbeatStore storeRef = (HeartbeatStore) manager.storeProvider.get();
                    // The date key comes from this timestamp under the store lock; the write runs
                    // later on the store's executor, and the callable returns null without waiting
                    // for it.
                    long timestamp = System.currentTimeMillis();
                    String userAgent = ((AgentProvider) manager.agentSource.get()).getUserAgent();
                    synchronized (storeRef) {
                        String key = storeRef.getDateKey(timestamp);
                        TextValue valueHolder = new TextValue(userAgent);
                        storeRef.executor.submit(new HeartbeatWriteTask(storeRef, key, userAgent, valueHolder));
                    }
                }

                return null;
            }
        }
    }
}
