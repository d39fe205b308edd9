/*
 * Reads the boost, night mode and delay state from the settings once in the constructor, keeps it
 * in boostState, mode and audioProcessor, and writes each toggle back to SharedPreferences. The
 * player side calls attach or setLoudness once an audio session exists, updateMediaInfo and resume
 * to bind the compressor again, and release at the end. The labels are built from the same state.
 */
package unnamed;

import androidx.media3.common.Tracks;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;

import com.z4iptv.player.R;

/**
 * The players' audio settings: the volume boost row (a loudness gain above the system maximum),
 * night mode (a dynamics compressor on the audio session, mode 0 not offered, 1 off, 2 on) and the
 * audio delay. The listener hears each change so the screen can update its rows.
 */
public final class PlaybackController {
    public final Context context;
    public final SettingsSession settings;
    public final boolean boostEnabled;
    public final TrackState2 boostState = new TrackState2();
    public final DynamicsProcessorHelper audioProcessor = new DynamicsProcessorHelper();
    public int mode;
    public StatsTracker monitor;
    public PlaybackObserver listener;

    public PlaybackController(Context context, SettingsSession settings, boolean isTvBox, boolean live) {
        this.context = context;
        this.settings = settings;
        boostEnabled = settings.getOverrides().isEnabled("audio_boost");
        // muted is the inverse of the stored boost setting: a boost of true gives muted false.
        boostState.muted = !ClassNames.isAudioBoostOn(settings);
        // A provider-managed boost sets disabled, which makes toggleMode return at once.
        boostState.disabled = settings.isRemoteManaged("audio_boost");
        boostState.valueMs = ClassNames.getAudioDelayMs(context, settings);
        // Worked values: no night mode support gives 0; support with night mode stored true gives
        // 2, and with false gives 1.
        mode = !ClassNames.isNightModeSupported(settings) ? 0 : isNightModeOn() ? 2 : 1;
        audioProcessor.enabled = mode == 2;
        audioProcessor.channelCount = 2;
        audioProcessor.state = 1;
    }

    private boolean isNightModeOn() {
        // A provider override wins; without one, the stored preference is used, and it defaults to
        // false.
        return settings.getOverrides().getBoolean("night_mode",
                ((SharedPreferences) settings.preferences).getBoolean("night_mode", false));
    }

    /** Binds the effect to the player's audio session; the screen's play/pause handle is not kept. */
    public void attach(Dialog2 player, Object actions) {
        audioProcessor.audioSessionId = player.getAudioSessionId();
        audioProcessor.attach();
    }

    /** A new audio session: the compressor moves to it and the boost level is applied to its enhancer. */
    public void setLoudness(int audioSessionId, int boost, LoudnessEnhancer enhancer) {
        audioProcessor.audioSessionId = audioSessionId;
        audioProcessor.attach();
        if (enhancer != null) {
            // While muted, the level passed is 0 whatever boost holds; for example, boost 600
            // while muted gives 0.
            VolumeUtils.setGain(enhancer, boostState.muted ? 0 : boost, audioProcessor.fallbackGain());
        }
    }

    /** The tracks changed: the audio output may have been rebuilt, so the effect is attached again. */
    public void updateMediaInfo(Tracks tracks) {
        audioProcessor.attach();
    }

    public void resume() {
        audioProcessor.attach();
    }

    public void release() {
        audioProcessor.release();
    }

    public String getLoudnessLabel() {
        return row(R.string.p4_volume_boost, !boostState.muted);
    }

    public String getStatusLabel() {
        return row(R.string.p4_night_mode, mode == 2);
    }

    private String row(int name, boolean on) {
        return context.getString(R.string.p4_row_value, context.getString(name), context.getString(on ? R.string.p4_on : R.string.p4_off));
    }

    /** Switches the volume boost unless the provider locks it. */
    public void toggleMode() {
        if (boostState.disabled) return;
        // The stored key holds the opposite of muted, so it records whether the boost is on.
        boostState.muted = !boostState.muted;
        ((SharedPreferences) settings.preferences).edit().putBoolean("audio_boost", !boostState.muted).apply();
        changed();
    }

    /** Switches night mode unless it isn't offered or the provider locks it. */
    public void toggleSecondary() {
        if (mode == 0 || settings.isRemoteManaged("night_mode")) return;
        // 3 - mode swaps 1 and 2: 1 (off) becomes 2 (on) and 2 becomes 1; mode 0 has already
        // returned above.
        mode = 3 - mode;
        ((SharedPreferences) settings.preferences).edit().putBoolean("night_mode", mode == 2).apply();
        audioProcessor.enabled = mode == 2;
        // enabled is set and state is reset before attach, so attach sees the new night mode
        // value.
        audioProcessor.state = 1;
        audioProcessor.attach();
        changed();
    }

    public void changed() {
        // The listener may be unset; the change is then stored, but nothing on screen is told.
        if (listener != null) listener.onChanged();
    }
}
