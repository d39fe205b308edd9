// Stand-in for the player's audio output (ExoPlayer's DefaultAudioSink): it keeps what it is told and plays nothing.
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class Client implements AudioOutput {
    public static final AtomicInteger pendingReleaseCount = new AtomicInteger();
    public final Listeners w = new Listeners();
    public PlaybackParams S = new PlaybackParams();
    public OutputCallback J;
    public boolean Z;
    public SessionInfo I;
    public ReleaseEvent activeEvent;
    public PlaybackListener3 listener;
    public SinkConfig config;
    public Output output;
    public long lastFeedTimeMs;
    public boolean playing;
    public boolean endHandled;
    private float volume = 1f;

    public Client(ClientBuilder builder) {
    }

    /** The audio track the sink writes to: its format. */
    public static final class Output {
        public AudioFormat format;
    }

    /** The listeners the sink reports to. */
    public static final class Listeners {
        public OutputListener g;
    }

    @Override public void A() {}
    @Override public void B(EffectConfig effectConfig) {}
    /** Nothing is queued: no buffer is ever consumed. */
    @Override public boolean C(long presentationTimeUs, int count, ByteBuffer buffer) { return false; }
    @Override public void D(int audioSessionId) {}
    @Override public void H(boolean skipSilence) {}
    @Override public void J(OutputListener listener) { w.g = listener; }
    @Override public int o(TrackFormat format) { return 0; }
    @Override public OffloadSupport p(TrackFormat format) { return OffloadSupport.d; }
    @Override public void q(int offloadMode) {}
    @Override public long r(boolean sourceEnded) { return Long.MIN_VALUE; }
    /**
     * Stored as given, while DefaultAudioSink clamps speed and pitch to a fixed range first.
     */
    @Override public void setPlaybackParameters(PlaybackParams params) { S = params; }
    @Override public PlaybackParams getPlaybackParameters() { return S; }
    @Override public void k(int tunnelingSessionId) {}
    @Override public void m(int from, int to) {}
    @Override public boolean j() { return false; }
    /**
     * Always false, while ExoPlayer's DefaultAudioSink reports true for formats it can play, such
     * as PCM.
     */
    @Override public boolean supportsFormat(TrackFormat format) { return false; }
    @Override public long l() { return 0L; }
    @Override public void t(TrackFormat format, int[] outputChannels) {}
    @Override public void flush() { playing = false; }
    @Override public void b() { playing = true; }
    @Override public boolean e() { return true; }
    @Override public void h() { playing = false; }
    @Override public void i() {}
    @Override public void u(PlaybackAttributes attributes) {}
    @Override public void v(OutputCallback callback) { J = callback; }
    @Override public void w(long durationUs) {}
    @Override public void reset() { playing = false; }
    @Override public void release() { playing = false; }
    @Override public void x() { Z = true; }
    @Override public void s() {}
    @Override public void y(float volume) { this.volume = volume; }
    @Override public void z(SessionInfo sessionInfo) { I = sessionInfo; }
    @Override public void setPreferredDevice(AudioDeviceInfo device) {}
}
