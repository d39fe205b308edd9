/*
 * Holds one RTSP session's mutable state and sends its requests through sender, which points back
 * to this object as its payload. After DESCRIBE, RtspListener fills pendingSetups. continueSetup
 * then sends one SETUP per call and reports completion once the queue is empty. startPlayback
 * sends PLAY with a Range. Errors go to the clock until state reaches 2, and to the playback
 * listener after that.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayDeque;

/**
 * The state of an RTSP session (-1 uninitialized, 0 init, 1 ready, 2 playing): its URI, id and
 * timeout, credentials, the requests waiting for an answer by CSeq, and the tracks still to set up.
 */
public final class RtspClientState {
    public final RtspMessage sender;
    public final StreamWriter messageChannel;
    public final RtspClock clock;
    public final PlaybackListener playbackListener;
    public final SparseArray pendingRequests = new SparseArray();
    /** Track URI and Transport header of each SETUP still to send. */
    public final ArrayDeque<String[]> pendingSetups = new ArrayDeque<>();
    public int state = -1;
    public Uri uri;
    public String sessionId;
    public long sessionTimeoutMs = 60_000L;
    public RtspCredentials credentials;
    public RtspMessageUtil.AuthInfo authInfo;
    public boolean authRetried;
    public KeepAliveTask keepAliveTask;
    /**
     * Long.MIN_VALUE + 1 marks "no pending seek", the value RtspListener.onPauseResponse tests
     * against.
     */
    public long pendingSeekPositionUs = -9223372036854775807L;

    public interface PlaybackListener {
        void onPlaybackStarted(long startPositionUs, ImmutableList trackTimings);

        void onSetupCompleted();

        void onPlaybackError(Exception error);
    }

    public RtspClientState(RtspMessage sender, StreamWriter messageChannel, RtspClock clock, PlaybackListener playbackListener, Uri uri) {
        this.sender = sender;
        this.messageChannel = messageChannel;
        this.clock = clock;
        this.playbackListener = playbackListener;
        this.uri = uri;
        // Stays null when the URI's user info is missing or has no colon.
        this.credentials = RtspMessageUtil.parseUserInfo(uri);
        // Registers this state with the sender, so code holding the sender can reach the session.
        sender.payload = this;
    }

    /** Sends the next SETUP, or tells the listener that every track is set up. */
    public void continueSetup() {
        // Each call removes one entry, so one call sends at most one SETUP.
        String[] next = pendingSetups.pollFirst();
        if (next == null) {
            playbackListener.onSetupCompleted();
            return;
        }
        // Method id 10 is SETUP in RtspMessageUtil's table; next[0] is the track URI and next[1]
        // the Transport value.
        sender.send(sender.buildRequest(10, sessionId, HeaderFactory.create(1, new Object[]{"Transport", next[1]}, null), Uri.parse(next[0])));
    }

    /** Asks the server to play from positionMs. */
    public void startPlayback(long positionMs) {
        // Method id 6 is PLAY; positionMs becomes the Range value.
        sender.send(sender.buildRequest(6, sessionId, HeaderFactory.create(1, new Object[]{"Range", RtspRange.format(positionMs)}, null), uri));
    }

    /** Before playback started the session setup fails; after, playback does. */
    public void dispatchError(Exception error) {
        if (state == 2) {
            playbackListener.onPlaybackError(error);
        } else {
            clock.reportError(error.getMessage(), error);
        }
    }
}
