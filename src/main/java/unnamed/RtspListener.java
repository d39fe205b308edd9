/*
 * One class serves three uses, told apart by how it was built. A kind-13 instance holds the two
 * subtitle deques. The Context constructor wraps a private preferences file. An RTSP instance
 * reads its session from client, which must be an RtspClientState for the two response methods.
 * Fields a use does not set stay null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayDeque;

/**
 * Kind 13: the subtitle delay's queues (arrival positions and their cues, in step). Kind 0: the ad SDK's
 * stored options (a shared instance). An RTSP session's listener reads its client.
 */
public final class RtspListener {
    public static RtspListener instance;
    public final byte kind;
    public Object client;
    public Object timestamps;
    public Object cues;
    public SharedPreferences prefs;

    public RtspListener(byte kind) {
        this.kind = kind;
        if (kind == 13) {
            timestamps = new ArrayDeque<long[]>();
            cues = new ArrayDeque<Object>();
        }
    }

    public RtspListener(Context context) {
        this.kind = 0;
        // Edits are saved with apply, so they are written asynchronously.
        this.prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    /** PAUSE answered: the session is ready again, and a seek asked for meanwhile starts playing there. */
    public void onPauseResponse() {
        RtspClientState state = (RtspClientState) client;
        // The state returns to 1 (ready) before any PLAY is sent.
        state.state = 1;
        if (state.pendingSeekPositionUs != -9223372036854775807L) {
            // The seek is kept in microseconds and PLAY takes milliseconds, so 5,000,000 µs plays
            // from 5000 ms.
            state.startPlayback(state.pendingSeekPositionUs / 1000);
        }
    }

    /**
     * DESCRIBE answered: a SETUP over the session's TCP channel is queued for each media section
     * and the first one sent. A relative control URI is resolved against the session URI.
     */
    public void onDescribeResponse(DescribeResult response) {
        RtspClientState state = (RtspClientState) client;
        for (SessionDescription.Media media : ((SessionDescription) response.extra).media) {
            String control = media.attributes.get("control");
            String uri = state.uri.toString();
            // A missing control or "*" keeps the session URI itself.
            if (control != null && !control.equals("*")) {
                uri = Uri.parse(control).isAbsolute() ? control : uri + (uri.endsWith("/") ? "" : "/") + control;
            }
            // Each track takes the next pair of interleaved channels: the first gets 0-1, the
            // second 2-3.
            int channel = state.pendingSetups.size() * 2;
            state.pendingSetups.add(new String[]{uri, "RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1)});
        }
        // With no media sections, setup ends with an error instead of completing.
        if (state.pendingSetups.isEmpty()) {
            state.clock.reportError("No playable track.", null);
            return;
        }
        state.continueSetup();
    }

    public void putBoolean(boolean value, String key) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
