// Stand-in for the player's audio sink interface (ExoPlayer's AudioSink), as the renderer drives it.
package unnamed;

import android.media.AudioDeviceInfo;

import java.nio.ByteBuffer;

public interface AudioOutput {
    void A();
    void B(EffectConfig effectConfig);
    boolean C(long presentationTimeUs, int encodedAccessUnitCount, ByteBuffer buffer) throws OutputWriteException;
    void D(int audioSessionId);
    void H(boolean skipSilence);
    void J(OutputListener listener);
    int o(TrackFormat format);
    OffloadSupport p(TrackFormat format);
    void q(int offloadMode);
    long r(boolean sourceEnded);
    void setPlaybackParameters(PlaybackParams params);
    PlaybackParams getPlaybackParameters();
    void k(int tunnelingSessionId);
    void m(int from, int to);
    boolean j();
    boolean supportsFormat(TrackFormat format);
    long l();
    void t(TrackFormat format, int[] outputChannels) throws OutputConfigException;
    void flush();
    void b();
    boolean e();
    void h();
    void i();
    void u(PlaybackAttributes attributes);
    void v(OutputCallback callback);
    void w(long durationUs);
    void reset();
    void release();
    void x();
    void s();
    void y(float volume);
    void z(SessionInfo sessionInfo);
    void setPreferredDevice(AudioDeviceInfo device);
    /** The activity result a forwarding sink was handed along with its sink, if any. */
    default ResultData d() {
        return null;
    }
}
