/*
 * Keeps one JSON file per channel and account key under cacheDir. load reads a file younger than
 * six hours; otherwise it posts a form request, parses the answer, writes it to the file and
 * shifts the times. getPrograms starts load at most once per channel id on the activity's worker
 * executor. It stores results in pendingMap and schedules a redraw or a retry on the main handler,
 * while the grid gets null until then.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.item.ItemChannel;

import org.json.JSONObject;

/**
 * The guide grid's programme cache: one file per channel (the server's EPG table) under cacheDir,
 * named by the account key, reused for six hours. shiftMs is the user's EPG time shift.
 */
public final class CacheDirHolder {
    /**
     * 6 × 3,600,000 ms, which is 21,600,000 ms.
     */
    private static final long MAX_AGE_MS = 6 * 3600_000L;

    public final File cacheDir;
    public final String key;
    public final long shiftMs;

    public CacheDirHolder(File cacheDir, String key, long shiftMs) {
        // Creates the directory up front so later file writes in load have a parent to write into.
        cacheDir.mkdirs();
        this.cacheDir = cacheDir;
        this.key = key;
        this.shiftMs = shiftMs;
    }

    /**
     * The grid's EpgSource: a channel's loaded programmes, or null while they load on the
     * activity's workers (a success redraws the grid, a failure is retried after 30 s).
     */
    public List getPrograms(EPGGridActivity a, ItemChannel channel) {
        String id = channel.getStreamID();
        List programs = (List) a.pendingMap.get(id);
        // pendingSet.add returns false for an id that has already started, so repeated calls
        // during a load return null without queueing another fetch.
        if (programs == null && a.pendingSet.add(id)) {
            a.workerExecutor.execute(() -> {
                List loaded = load(a.apiUrl, a.serverKey, a.serverInfo, id);
                if (loaded != null) a.pendingMap.put(id, loaded);
                Runnable next = loaded != null ? a.reloadTask : a.retryTask;
                // Removing the pending post before posting again makes each completion restart the
                // wait, so channels finishing within 100 ms of each other trigger one grid reload.
                a.mainHandler.removeCallbacks(next);
                a.mainHandler.postDelayed(next, loaded != null ? 100L : 30000L);
            });
        }
        return programs;
    }

    /** A channel's programmes, shifted; null when neither the cache nor the server has them. */
    public ArrayList<EpgProgram> load(String apiUrl, String username, String password, String streamId) {
        // Uses the hex of the stream id's hash, so the characters of the id itself never reach the
        // file name.
        File file = new File(cacheDir, key + "_" + Integer.toHexString(streamId.hashCode()) + ".json");
        try {
            String text;
            boolean fetched = false;
            // A missing file reports lastModified 0, so it fails this test and is fetched.
            if (file.lastModified() > System.currentTimeMillis() - MAX_AGE_MS) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                HashMap<String, String> form = new HashMap<>();
                form.put("username", username);
                form.put("password", password);
                form.put("action", "get_simple_data_table");
                form.put("stream_id", streamId);
                text = StreamUtils.request(apiUrl, StreamUtils.buildFormBody(form));
                // A blank answer returns null without touching the file, so the next call asks the
                // server again.
                if (text.trim().isEmpty()) return null;
                fetched = true;
            }
            ArrayList<EpgProgram> programs = RemoteTask.parseEpgListings(new JSONObject(text));
            // Writes the file only after parsing succeeds, so an answer that does not parse is
            // never cached. The file keeps the unshifted text, so the shift is applied again on
            // every load.
            if (fetched) Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            // The shift is applied in seconds: shiftMs of 3,600,000 adds 3600 to both startTime
            // and endTime. Under 1000 ms the shift rounds to 0 and the loop is skipped.
            long shift = shiftMs / 1000L;
            if (shift != 0) {
                for (int i = 0; i < programs.size(); i++) {
                    EpgProgram p = programs.get(i);
                    programs.set(i, new EpgProgram(p.title, p.description, p.startTime + shift, p.endTime + shift,
                            p.hasCatchup, p.start, p.end));
                }
            }
            return programs;
        } catch (Exception e) {
            // Any failure, whether I/O, request or JSON, becomes null, which getPrograms treats as
            // a reason to retry.
            return null;
        }
    }
}
