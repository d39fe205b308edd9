package unnamed;

import android.media.audiofx.DynamicsProcessing;
import android.os.Build;


/**
 * Helper class to manage Android's DynamicsProcessing audio effect.
 * Compatible with Android API 28+ (Android 9.0 Pie).
 */
public final class DynamicsProcessorHelper {

    /**
     * These are the upper cutoffs of three bands. BAND_RATIOS is indexed alongside them and must
     * have the same length.
     */
    public static final float[] BAND_FREQUENCIES = {200, 4000, 20000}; // Hz
    public static final float[] BAND_RATIOS = {4f, 3f, 3f};
    public boolean enabled;
    public int audioSessionId;
    public int channelCount;
    // 1 = effect should be attached, 2 = effect could not be created
    public byte state;
    /**
     * This holds a DynamicsProcessing and is cast only behind an API 28 check.
     */
    public Object effect;

    public static Object create(int audioSessionId, int channelCount) {
        // The band counts come from BAND_FREQUENCIES.length, so this config and the Eq and Mbc
        // stages always agree. The post-equalizer stage is off.
        DynamicsProcessing.Config.Builder builder = new DynamicsProcessing.Config.Builder(
                0,  // variant
                channelCount, // channels
                true, BAND_FREQUENCIES.length, // pre-equalizer
                true, BAND_FREQUENCIES.length, // multi-band compressor/expander
                false, 0, // post-equalizer
                true // limiter
        );

        DynamicsProcessing.Eq eq = new DynamicsProcessing.Eq(true, true, BAND_FREQUENCIES.length);
        DynamicsProcessing.Mbc mbc = new DynamicsProcessing.Mbc(true, true, BAND_FREQUENCIES.length);

        // Configure frequency bands for pre-EQ and MBC
        for (int i = 0; i < BAND_FREQUENCIES.length; i++) {
            // Only the middle band, up to 4000 Hz, gets a +3 dB boost. The others stay flat.
            eq.setBand(i, new DynamicsProcessing.EqBand(true, BAND_FREQUENCIES[i], i == 1 ? 3f : 0f));
            mbc.setBand(i, new DynamicsProcessing.MbcBand(
                    true,        // enabled
                    BAND_FREQUENCIES[i], // cutoffFrequency (Hz)
                    3f,         // attackTime (ms)
                    80f,        // releaseTime (ms)
                    BAND_RATIOS[i], // ratio
                    -30f,       // threshold (dB)
                    6f,         // kneeWidth (dB)
                    -90f,       // noiseGateThreshold (dB)
                    1f,        // expanderRatio
                    0f,      // preGain (dB)
                    6f      // postGain (dB)
            ));
        }

        // Limiter
        DynamicsProcessing.Limiter limiter = new DynamicsProcessing.Limiter(
                true, true, 0, 1f, 60f, 10f, -1f, 0f
        );

        // Merge into config
        builder.setPreEqAllChannelsTo(eq);
        builder.setMbcAllChannelsTo(mbc);
        builder.setLimiterAllChannelsTo(limiter);

        // Build and enable
        DynamicsProcessing effect = new DynamicsProcessing(0, audioSessionId, builder.build());
        effect.setEnabled(true);
        return effect;
    }

    // Gain used when the effect could not be created
    public final int fallbackGain() {
        boolean enabled = this.enabled;
        byte state = this.state;
        // This returns 600 only when the effect is enabled and creation failed, and 0 in every
        // other case.
        if (enabled && state == 2) {
            return 600;
        }
        return 0;
    }

    /**
     * The old effect is always released first, so a session never keeps two. Creation needs
     * enabled, a positive session id, state 1 and API 28 or higher.
     */
    public final void attach() {
        release();
        if (this.enabled) {
            int audioSessionId = this.audioSessionId;
            if (audioSessionId > 0 && state == 1 && Build.VERSION.SDK_INT >= 28) {
                try {
                    this.effect = create(audioSessionId, channelCount);
                    return;
                } catch (Exception e) {
                    this.effect = null;
                    // State 2 stops later attach calls from retrying, because they require state
                    // 1, and it switches fallbackGain to 600.
                    state = 2;
                    return;
                }
            }
        }
    }

    public final void release() {
        Object effect = this.effect;
        // The field is cleared before releasing, so a throwing release leaves no stale reference.
        // Below API 28 the reference is only dropped.
        this.effect = null;
        if (effect != null && Build.VERSION.SDK_INT >= 28) {
            try {
                AudioEffectCompat.disable((DynamicsProcessing) effect);
                ((DynamicsProcessing) effect).release();
                return;
            } catch (Exception e) {
                return;
            }
        }
    }
}
