/*
 * Static helpers that set up a Media3 player's track selection, DRM config, buffering values and
 * subtitle appearance from SettingsSession values. applyPreferredTracks writes the audio and
 * subtitle language preferences. selectSubtitleTrack looks at the current Tracks and turns
 * subtitles on only when the playing audio is not in the wanted language. For each dialog2 it
 * records in trackStates which override it added and which text languages it replaced, so it can
 * undo them later. layoutListeners keeps one padding listener per SubtitleView. The MIME-type and
 * language helpers feed both the selection logic and text-track filtering.
 */
package unnamed;

import androidx.media3.common.Format;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.accessibility.CaptioningManager;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;
import androidx.nemosofts.utils.DeviceUtils;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import lantevik.streambox.utils.player.CustomPlayerView;

public abstract class SubtitleUtils {

    /**
     * Keys are held weakly, so an entry does not keep its view or dialog2 reachable.
     */
    public static final WeakHashMap layoutListeners = new WeakHashMap();
    public static final WeakHashMap trackStates = new WeakHashMap();

    public static void applyPreferredTracks(BaseActivity activity, Dialog2 dialog2) {
        if (dialog2 == null) return;
        try {
            SettingsSession settingsManagement = new SettingsSession(activity, (byte) 1);
            SharedPreferences sharedPref = (SharedPreferences) settingsManagement.preferences;

            // The config value takes precedence. The shared-preferences string, empty by default,
            // is only the fallback passed in.
            String audioLang = settingsManagement.getConfig().getString("pref_audio", sharedPref.getString("pref_audio_lang",""));
            String subLang = settingsManagement.getConfig().getString("pref_sub", sharedPref.getString("pref_sub_lang", ""));

            SelectorParameters parameters = (SelectorParameters) dialog2.getTrackParameters();
            ParametersBuilder builder = new ParametersBuilder(parameters);

            if (audioLang != null && !audioLang.isEmpty()) {
                builder.setPreferredAudioLanguage(audioLang);
            }
            // Track type 3 is text in Media3. Subtitles are disabled when the language is "off" or
            // the sub_menu option is off in config. Otherwise they are enabled, with the preferred
            // language when one is set.
            if ("off".equals(subLang) || !settingsManagement.getConfig().isEnabled("sub_menu")) {
                builder.setTrackTypeDisabled(3, true);
            } else {
                builder.setTrackTypeDisabled(3, false);
                if (subLang != null && !subLang.isEmpty()) {
                    builder.setPreferredTextLanguage(subLang);
                }
            }
            // The parameters are rebuilt and set as a whole. Any exception before this line leaves
            // the old parameters untouched, because the catch ignores it.
            dialog2.setTrackParameters(new SelectorParameters(builder));
        } catch (Exception e) {
        }
    }

    public static void selectSubtitleTrack(Context context, Dialog2 dialog2, Tracks trackSelections) {
        if (dialog2 == null || trackSelections == null) return;
        try {
            ImmutableList<Tracks.Group> trackGroupInfos = trackSelections.getGroups();
            SettingsSession settingsManagement = new SettingsSession(context, (byte) 1);
            SharedPreferences sharedPref = (SharedPreferences) settingsManagement.preferences;
            String preferredLang = settingsManagement.getConfig().getString("pref_sub", sharedPref.getString("pref_sub_lang", ""));
            // An explicitly chosen subtitle language wins. Automatic selection runs only when none
            // is set and sub_smart is on, which defaults to true.
            if (preferredLang != null && !preferredLang.isEmpty()) return;
            if (!settingsManagement.getConfig().getBoolean("sub_smart",sharedPref.getBoolean("sub_smart", true))) return;

            TrackParameters parameters = dialog2.getTrackParameters();
            ItemList currentOverrides = parameters.preferredTextLanguages;
            boolean textRendererDisabled = parameters.disabledTrackTypes.contains(3);
            if (textRendererDisabled) {
                return;
            }
            // An ignoredTextFlags value of -3 discards this dialog2's state and changes nothing.
            if (parameters.ignoredTextFlags == -3) {
                trackStates.remove(dialog2);
                return;
            }
            // State is created lazily, one per dialog2, and persists across calls.
            SubtitleTrackState state = (SubtitleTrackState) trackStates.get(dialog2);
            if (state == null) {
                state = new SubtitleTrackState();
                trackStates.put(dialog2, state);
            }
            // A text override that was not set here means the user picked a track manually
            UnmodifiableListIterator it = trackGroupInfos.listIterator(0);
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Tracks.Group trackGroupInfo = (Tracks.Group)it.next();
                TrackGroup groupInfo = trackGroupInfo.getMediaTrackGroup();
                // When a manual override is found, the remembered group is forgotten, so later
                // calls never clear the user's override.
                if (groupInfo.type == 3 && parameters.overrides.containsKey(groupInfo) && !trackGroupInfo.getMediaTrackGroup().equals(state.preferredGroup)) {
                    state.preferredGroup = null;
                    return;
                }
            }

            String rawLang = settingsManagement.getConfig().getString("pref_audio", sharedPref.getString("pref_audio_lang",""));
            // The target language is the audio preference, or the device locale's language when
            // that is blank. For example, with no preference on a French locale,
            // Locale.getLanguage() gives fr.
            String desiredAudioLang = (rawLang == null || rawLang.trim().isEmpty()) ? Locale.getDefault().getLanguage() : rawLang;
            desiredAudioLang = normalizeLanguage(desiredAudioLang);
            if (desiredAudioLang.isEmpty()) {
                return;
            }

            boolean hasAudioInTarget = false;
            String selectedAudioLang = "";
            Tracks.Group bestCandidate = null;
            int bestTrackIdx = -1;

            UnmodifiableListIterator it2 = trackGroupInfos.listIterator(0);
            while (it2.hasNext()) {
                Tracks.Group info = (Tracks.Group)it2.next();
                TrackGroup groupInfo = info.getMediaTrackGroup();
                int count = info.length;
                int trackType = groupInfo.type;

                // For audio groups (type 1), selectedAudioLang ends up as the language of the last
                // selected track seen across all groups.
                if (trackType == 1) {
                    for (int i = 0; i < count; ++i) {
                        if (info.isTrackSelected(i)) {
                            selectedAudioLang = normalizeLanguage(info.getTrackFormat(i).language);
                        }
                    }
                    continue;
                }
                if (trackType != 3) {
                    continue;
                }
                for (int i = 0; i < count; ++i) {
                    Format format = info.getTrackFormat(i);
                    String mimeType = getSampleMimeType(format);
                    // Only text-based formats count. Caption and bitmap formats rejected by
                    // isTextMimeType are skipped.
                    if (!isTextMimeType(mimeType)) {
                        continue;
                    }

                    String subLang = normalizeLanguage(format.language);

                    // hasAudioInTarget marks that a subtitle track in the target language exists.
                    // The first track with no usable language becomes the fallback candidate.
                    // Tracks in other languages are ignored.
                    if (subLang.equals(desiredAudioLang)) {
                        hasAudioInTarget = true;
                    } else if (subLang.isEmpty()) {
                        if (bestCandidate == null) {
                            bestCandidate = info;
                            bestTrackIdx  = i;
                        }
                    }
                }
            }

            // Subtitles are wanted only when the playing audio is not in the target language
            boolean shouldEnable;
            // Example: target fr with selected audio en enables subtitles. When no audio language
            // is known, every target except en enables them.
            if (!selectedAudioLang.isEmpty()) {
                shouldEnable = !selectedAudioLang.equals(desiredAudioLang);
            } else {
                shouldEnable = !"en".equals(desiredAudioLang);
            }

            ParametersBuilder paramsBuilder = new ParametersBuilder((SelectorParameters) parameters);

            if (shouldEnable) {
                if (hasAudioInTarget) {
                    // The preferences already name exactly the target language and no override of
                    // ours is active, so there is nothing to change.
                    if (currentOverrides.size() == 1 && desiredAudioLang.equals(currentOverrides.get(0)) && state.preferredGroup == null) {
                        return;
                    }
                    // Only the first automatic change saves the user's languages, so later calls
                    // do not overwrite them with automatic choices.
                    if (state.savedTracks == null) {
                        state.savedTracks = currentOverrides;
                    }
                    if (state.preferredGroup != null) {
                        // The override added earlier is removed, leaving only the language
                        // preference.
                        paramsBuilder.clearOverride(state.preferredGroup);
                        state.preferredGroup = null;
                    }
                    paramsBuilder.setPreferredTextLanguage(desiredAudioLang);
                } else if (bestCandidate != null) {
                    TrackGroup newGroup = bestCandidate.getMediaTrackGroup();
                    // This group is already the one we override, so nothing changes.
                    if (newGroup.equals(state.preferredGroup)) {
                        return;
                    }
                    if (state.savedTracks == null) {
                        state.savedTracks = currentOverrides;
                    }
                    if (state.preferredGroup != null) {
                        paramsBuilder.clearOverride(state.preferredGroup);
                    }
                    // Forces track bestTrackIdx of the unlabeled group and records the group so it
                    // can be cleared later.
                    paramsBuilder.addOverride(new TrackOverride(newGroup, bestTrackIdx));
                    state.preferredGroup = newGroup;
                } else {
                    // Restore the text preferences saved before the automatic choice
                    if (state.savedTracks == null && state.preferredGroup == null) {
                        return;
                    }
                    // Drops the override this code added, restores the saved languages, then
                    // forgets both, so the restore happens only once.
                    if (state.preferredGroup != null) {
                        paramsBuilder.clearOverride(state.preferredGroup);
                        state.preferredGroup = null;
                    }
                    if (state.savedTracks != null) {
                        paramsBuilder.setPreferredTextLanguages((String[]) state.savedTracks.toArray(new String[0]));
                        state.savedTracks = null;
                    }
                }
            } else {
                // Restore the text preferences saved before the automatic choice
                if (state.savedTracks == null && state.preferredGroup == null) {
                    return;
                }
                // Same undo as the branch above, used when subtitles are not wanted.
                if (state.preferredGroup != null) {
                    paramsBuilder.clearOverride(state.preferredGroup);
                    state.preferredGroup = null;
                }
                if (state.savedTracks != null) {
                    paramsBuilder.setPreferredTextLanguages((String[]) state.savedTracks.toArray(new String[0]));
                    state.savedTracks = null;
                }
            }

            // Reached only after a branch that edited the builder. Every no-change case returned
            // earlier.
            dialog2.setTrackParameters(new SelectorParameters(paramsBuilder));

        } catch (Exception e) {
        }
    }


    public static void setBottomPaddingFraction(SubtitleView subtitleView, float fraction) {
        // Removing the previous listener first keeps at most one listener per view, even across
        // repeated calls.
        View.OnLayoutChangeListener listener = (View.OnLayoutChangeListener) layoutListeners.remove(subtitleView);
        if (listener != null) {
            subtitleView.removeOnLayoutChangeListener(listener);
        }
        // A zero or negative fraction registers no listener.
        if (fraction > 0f) {
            PaddingLayoutListener newListener = new PaddingLayoutListener(fraction);
            subtitleView.addOnLayoutChangeListener(newListener);
            layoutListeners.put(subtitleView, newListener);
        }
        // Example: a height of 1000 px and fraction 0.15 give 150 px. While the view has not been
        // laid out its height may be 0, which gives 0 padding.
        int py = Math.round(fraction * subtitleView.getHeight());
        // Padding is set only when it differs, which avoids a needless relayout.
        if (subtitleView.getPaddingBottom() != py) {
            subtitleView.setPadding(
                    subtitleView.getPaddingLeft(),
                    subtitleView.getPaddingTop(),
                    subtitleView.getPaddingRight(),
                    py
            );
        }
    }

    /**
     * Returns a new holder with bufferDuration 65, prioritizeTimeOverSize true and
     * targetBufferBytes 470000, each written while holding the holder's monitor.
     */
    public static DataSourceHolder createLoadControl() {
        DataSourceHolder holder = new DataSourceHolder();
        synchronized (holder) {
            holder.bufferDuration = 65;
        }
        synchronized (holder) {
            holder.prioritizeTimeOverSize = true;
        }
        synchronized (holder) {}
        synchronized (holder) {}
        synchronized (holder) {
            holder.targetBufferBytes = 470000;
        }
        return holder;
    }

    /**
     * Uses CustomDrmConfig when drmInfo is given and a plain DrmConfig otherwise. Multi-session is
     * always on, and drmType is 1 when isWidevine is true and 2 otherwise. isWidevine is unboxed,
     * so it must not be null.
     */
    public static DrmConfig createMediaSource(final BaseActivity context, Boolean isWidevine, TrackState2 drmInfo) {
        final DrmConfig drmSessionManagerBuilder;
        if (drmInfo == null) {
            drmSessionManagerBuilder = new DrmConfig(context);
        } else {
            drmSessionManagerBuilder = new CustomDrmConfig(context, drmInfo);
        }
        if (isWidevine) {
            drmSessionManagerBuilder.multiSession = true;
            drmSessionManagerBuilder.drmType = 1;
            return drmSessionManagerBuilder;
        }
        drmSessionManagerBuilder.multiSession = true;
        drmSessionManagerBuilder.drmType = 2;
        return drmSessionManagerBuilder;
    }

    public static DatabaseProvider createTrackParameters(final BaseActivity context) {
        String[] videoMimes;
        try {
            // HEVC goes ahead of AVC only when the first HEVC decoder Media3 reports is hardware
            // accelerated. If there is none, or the query throws, AVC comes first.
            List<MediaCodecInfo> hevc = MediaCodecUtil.getDecoderInfos("video/hevc", false, false);
            MediaCodecInfo hevcInfo = hevc.isEmpty() ? null : hevc.get(0);
            if (hevcInfo != null && hevcInfo.hardwareAccelerated) {
                videoMimes = new String[]{ "video/3gpp", "video/hevc", "video/avc" };
            } else {
                videoMimes = new String[]{ "video/3gpp", "video/avc", "video/hevc" };
            }
        } catch (Exception e) {
            videoMimes = new String[]{ "video/3gpp", "video/avc", "video/hevc" };
        }

        DatabaseProvider cStandalone = new DatabaseProvider(context);
        ParametersBuilder builder = cStandalone.parametersBuilder();
        // The three types chosen above lead the video list, followed by the fixed fallback types.
        builder.preferredVideoMimeTypes = vz1.p(new String[]{videoMimes[0], videoMimes[1], videoMimes[2], "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "video/av01", "video/x-matroska", "video/mp4", "video/webm", "video/mpeg", "video/x-flv", "video/x-msvideo", "video/x-unknown"});
        builder.preferredAudioMimeTypes = vz1.p(new String[]{"audio/mp4a-latm", "audio/ac3", "audio/eac3", "audio/flac", "audio/mpeg", "audio/opus", "audio/vorbis", "audio/alac", "audio/wav", "audio/vnd.dts", "audio/vnd.dts.hd", "audio/true-hd"});
        builder.relaxConstraints = true;
        builder.allowAdaptiveSelections = true;
        builder.allowReselection = true;

        // Each later step takes a new builder from cStandalone and sets its parameters separately,
        // after these base settings.
        cStandalone.setParameters(new SelectorParameters(builder));

        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);

        // When system captions are off, ignoredTextFlags is set to 1 in a separate update.
        if (!captioningManager.isEnabled()) {
            ParametersBuilder disabledBuilder = cStandalone.parametersBuilder();
            disabledBuilder.ignoredTextFlags = 1;
            cStandalone.setParameters(new SelectorParameters(disabledBuilder));
        }
        Locale locale = captioningManager.getLocale();
        if (locale != null) {
            ParametersBuilder localeBuilder = cStandalone.parametersBuilder();
            // The caption language uses the locale's three-letter ISO code.
            localeBuilder.setCaptionLanguage(locale.getISO3Language());
            cStandalone.setParameters(new SelectorParameters(localeBuilder));
        }
        return cStandalone;
    }

    public static boolean isSupportedTextTrack(Format format) {
        if (format == null) {
            return false;
        }
        String mimeType = getSampleMimeType(format);
        // Closed captions (CEA-608/708) pass only with a language or a non-blank label. For
        // example, CEA-608 tagged und with no label is rejected, because normalizeLanguage maps
        // und to empty. Every other format passes, including one with an unknown MIME type.
        if ("application/cea-608".equals(mimeType) ||
            "application/cea-708".equals(mimeType) ||
            "application/x-mp4-cea-608".equals(mimeType)) {
            String lang = normalizeLanguage(format.language);
            if (lang.isEmpty()) {
                String label = format.label;
                return label != null && !label.trim().isEmpty();
            }
        }
        return true;
    }

    public static boolean isTextMimeType(String mimeType) {
        if (mimeType == null) return false;
        if ("application/cea-608".equals(mimeType)
         || "application/cea-708".equals(mimeType)
         || "application/x-mp4-cea-608".equals(mimeType)
         || "application/dvbsubs".equals(mimeType)
         || "application/pgs".equals(mimeType)) {
            return false;
        }
        return mimeType.startsWith("text/")
            || "application/x-subrip".equals(mimeType)
            || "application/ttml+xml".equals(mimeType)
            || "application/x-quicktime-tx3g".equals(mimeType)
            || "application/x-mp4-vtt".equals(mimeType);
    }

    public static void clearPreferredSubtitle(Dialog2 dialog2) {
        if (dialog2 == null) return;
        SubtitleTrackState state = (SubtitleTrackState) trackStates.get(dialog2);
        if (state != null) {
            // Only the remembered group is forgotten. The override stays in the parameters, and
            // the saved languages are kept.
            state.preferredGroup = null;
        }
    }

    public static String normalizeLanguage(String lang) {
        if (lang == null || lang.trim().isEmpty()) return "";
        String normalized = ArrayUtil.normalizeTag(lang.trim());
        if (normalized == null) return "";
        // Keeps only the primary subtag, so a tag of pt-BR becomes pt. A leading dash is not cut,
        // since dash must be above 0.
        int dash = normalized.indexOf('-');
        if (dash > 0) {
            normalized = normalized.substring(0, dash);
        }
        normalized = normalized.toLowerCase(Locale.ROOT);
        // Undetermined markers count as no language, the same as a blank input.
        if (normalized.isEmpty() || "und".equals(normalized) || "unknown".equals(normalized)) {
            return "";
        }
        return normalized;
    }

    public static String getSampleMimeType(Format format) {
        if (format == null) return null;
        String mimeType = format.sampleMimeType;
        // For Media3's parsed-cue format, the original MIME type is the first space-separated
        // token of codecs. Null codecs give null.
        if ("application/x-media3-cues".equals(mimeType)) {
            String codecs = format.codecs;
            return codecs == null ? null : codecs.split(" ")[0];
        }
        return mimeType;
    }

    public static void applySubtitleStyle(BaseActivity context, CustomPlayerView playerView) {
        if (context == null || playerView == null) return;
        try {
            SubtitleView subtitleView = playerView.getSubtitleView();
            if (subtitleView == null) return;

            // True in landscape. This selects the size formula below.
            boolean isOrientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            boolean isTV = DeviceUtils.isTvBox(context);
            boolean isTablet = DeviceUtils.isTablet(context);

            SettingsSession settingsManagement = new SettingsSession(context, (byte) 1);
            int[] colors = {Color.WHITE, -8192, -11804597, -11806977};
            int[] backgrounds = {-956301312, 1929379840, Color.TRANSPARENT};
            float[] sizeFactors = {0.8f, 1.0f, 1.3f, 1.7f};
            int colorIdx = settingsManagement.getSubColor();
            // Out-of-range setting indexes fall back to entry 0, here and for the background and
            // size below.
            if (colorIdx < 0 || colorIdx >= colors.length) colorIdx = 0;
            int textColor = colors[colorIdx];
            int backgroundIdx = settingsManagement.getSubBackground();
            if (backgroundIdx < 0 || backgroundIdx >= backgrounds.length) backgroundIdx = 0;
            int backgroundColor = backgrounds[backgroundIdx];

            CaptionStyleCompat subtitleStyle = new CaptionStyleCompat(
                    textColor,
                    backgroundColor,
                    Color.TRANSPARENT,
                    1,
                    Color.BLACK,
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            );

            subtitleView.setStyle(subtitleStyle);
            // Embedded styles are ignored, so the chosen colors and background apply to every
            // subtitle.
            subtitleView.setApplyEmbeddedStyles(false);

            int posIdx = settingsManagement.getSubPosition();
            float extraPaddingFraction = 0f;
            // Position 2 is handled as position 1 plus 15% extra padding. So position 0 gives
            // 0.01, and positions 1 and 2 give 0.0533.
            if (posIdx == 2) {
                posIdx = 1;
                extraPaddingFraction = 0.15f;
            }
            float bottomFraction;
            if (posIdx == 0) bottomFraction = 0.01f;
            else if (posIdx == 2) bottomFraction = 0.20333333f;
            else bottomFraction = 0.05333333f;
            subtitleView.setBottomPaddingFraction(bottomFraction);
            // The extra padding is applied in pixels on top of the library's bottom fraction. A
            // value of 0 removes any earlier listener.
            setBottomPaddingFraction(subtitleView, extraPaddingFraction);

            float systemFontScale = 1.0f;
            try {
                CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
                if (captioningManager != null) {
                    float s = captioningManager.getFontScale();
                    boolean prominent = isTablet || isTV;
                    // Maps the system caption scale to a damped factor, smaller on tablets and
                    // TVs. For example, scale 1.5 gives 1.1 on a phone and 1.0 on a TV. Any
                    // failure keeps 1.0.
                    if (s >= 1.99f) systemFontScale = prominent ? 1.15f : 1.2f;
                    else if (s > 1.01f) systemFontScale = prominent ? 1.0f : 1.1f;
                    else if (s <= 0.26f) systemFontScale = prominent ? 0.65f : 0.8f;
                    else if (s < 0.99f) systemFontScale = prominent ? 0.75f : 0.9f;
                    else systemFontScale = prominent ? 0.85f : 1.0f;
                }
            } catch (Exception ignored) {}

            int size = settingsManagement.getSubSize();
            if (size < 0 || size >= sizeFactors.length) size = 0;
            float sizeFactor = sizeFactors[size];

            float baseSizeMult = 0.0533f;
            float adjustedSize;
            if (isOrientation) {
                adjustedSize = baseSizeMult * systemFontScale;
            } else {
                // Scale down by the screen's aspect ratio in portrait
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // The ratio is forced to be at least 1. A 1080x2400 screen gives about 2.22, so a
                // base of 0.0533 shrinks to about 0.024.
                float ratio = (float) metrics.heightPixels / (float) metrics.widthPixels;
                if (ratio < 1) ratio = 1F / ratio;
                adjustedSize = (baseSizeMult * systemFontScale) / ratio;
            }
            // Dividing by 1 minus the extra padding enlarges the text by the share of height that
            // padding takes. For example, 0.0533 with size factor 1.0 and extra 0.15 becomes about
            // 0.0627.
            float finalFraction = adjustedSize * sizeFactor / (1.0f - extraPaddingFraction);

            subtitleView.setFractionalTextSize(finalFraction);

        } catch (Exception e) {
        }
    }
}
