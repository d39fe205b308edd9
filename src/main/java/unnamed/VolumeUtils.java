/*
 * Static helpers sharing no state. On the music stream, showVolumeUI moves the volume one step
 * within 0 and the maximum, while adjustBoost steps a level from 0 to MAX_BOOST whose gain setGain
 * applies; callers keep that level and pass it back in, and both echo the result on the player's
 * message line.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;

import com.z4iptv.player.R;

import lantevik.streambox.utils.player.CustomPlayerView;

/**
 * Merged helpers: the players' volume keys and loudness boost; the placeholder a scheduled task's
 * handle holds; the VPN connect call; the package of the app's resources and the ads SDK's error
 * report.
 */
public final class VolumeUtils {
    /** The value a SchedulerDisposable holds until it is disposed. */
    public static final Runnable SCHEDULER = () -> { };
    /** Boost steps above the system maximum, 3 dB each. */
    public static final int MAX_BOOST = 10;

    public static int getVolume(Context context, boolean max, AudioManager audioManager) {
        // A passed AudioManager is reused; otherwise one is fetched from the context on each call.
        AudioManager am = audioManager != null ? audioManager : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return max ? am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** One step of the system music volume, shown on the player's message line. */
    public static void showVolumeUI(Context context, AudioManager audioManager, CustomPlayerView view, boolean up, int current) {
        AudioManager am = audioManager != null ? audioManager : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Clamped to 0 and the maximum: with max 15 and current 15, up stays 15; with current 0,
        // down stays 0.
        int volume = Math.max(0, Math.min(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), current + (up ? 1 : -1)));
        // Flag 0 requests no system volume panel; the player shows the number itself.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        if (view != null) view.setCustomErrorMessage(String.valueOf(volume));
    }

    /**
     * One step of the boost at maximum system volume; returns the new level. Going up needs
     * allowed (a fresh press, an enhancer, night mode off); going down always works.
     */
    public static int adjustBoost(CustomPlayerView view, LoudnessEnhancer enhancer, int level, boolean up, boolean allowed,
                                  int maxVolume, int extraGainMb) {
        if (up) {
            // A refused up step still reapplies the current gain and redraws the label below.
            if (allowed) level = Math.min(MAX_BOOST, level + 1);
        } else if (level > 0) {
            level--;
        }
        if (enhancer != null) setGain(enhancer, level, extraGainMb);
        // With maxVolume 15 and level 3 the line reads "15 +3"; at level 0 it reads just "15".
        if (view != null) view.setCustomErrorMessage(level > 0 ? maxVolume + " +" + level : String.valueOf(maxVolume));
        return level;
    }

    public static void setGain(LoudnessEnhancer enhancer, int level, int extraGainMb) {
        try {
            // Each level adds 300 millibels, so level 4 with extraGainMb 0 gives 1200.
            int gain = level * 300 + extraGainMb;
            enhancer.setTargetGain(gain);
            // A total gain of 0 or less disables the effect instead of applying it.
            enhancer.setEnabled(gain > 0);
        } catch (RuntimeException e) {
            // the effect was released with its session
        }
    }

    /** Starts a suspend block with a receiver in the caller's thread and returns its result or the suspend marker. */
    public static Object startUndispatched(ScopeBlock block, Object receiver, Object completion) {
        return block.invoke(receiver, completion);
    }

    /** The package the app's resources are under (it can differ from the application id). */
    public static String getResourcePackageName(Context context) {
        try {
            // Resolving a known resource id yields the package it lives in; if the lookup fails
            // the application's own package name is used.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    /** Stand-in for the ads SDK's own crash upload: nothing is sent. */
    public static void reportError(Context context, Throwable error) {
    }

    /** Stand-in for the OpenVPN client's connect (config, user, password): it connects nothing. */
    public static void l(Context context, String config, String username, String password) {
    }
}
